/*
 * Rebuilds CampfireManager's positions for a dimension each time a server level loads, using that
 * level's saved CampfireStorage as the source. The manager's entries for the dimension are cleared
 * first and then filled again, so positions left from an earlier load of that dimension are
 * dropped.
 */
package com.gallevio.soulflamedefense.handler;

import com.gallevio.soulflamedefense.data.CampfireStorage;
import com.gallevio.soulflamedefense.manager.CampfireManager;
import com.gallevio.soulflamedefense.model.CampfireEntry;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CampfireWorldHandler {

    @SubscribeEvent
    public void onLevelLoad(

            LevelEvent.Load event

    ) {

        if (!(event.getLevel() instanceof ServerLevel level))
            return;

        // Storage is fetched before the clear below, so the saved set is ready to be copied as
        // soon as the manager has been emptied.
        CampfireStorage storage =
                CampfireStorage.get(
                        level
                );

        CampfireManager.clear(
                level.m_46472_()
        );

        for (CampfireEntry entry : storage.getEntries()) {

            // Stored entries whose dimension key differs from this level's are skipped, so only
            // this dimension's positions go into the manager.
            if (!entry.getDimension()
                    .equals(level.m_46472_())) {

                continue;
            }

            CampfireManager.add(

                    level.m_46472_(),

                    entry.getPosition()

            );
        }

        // The count is read back from the manager after the refill, so it shows how many positions
        // the manager holds, not how many entries were stored.
        System.out.println(

                "[SFD] Loaded "
                        + CampfireManager.size(level.m_46472_())
                        + " Soul Campfires in "
                        + level.m_46472_()
                        .m_135782_()

        );
    }
}
