/*
 * Tracks placements and breaks of the block Blocks.f_50684_ on the server. Each event is filtered
 * to server levels and to that block, and its position is then passed to CampfireManager.
 * CampfireStorage is updated, and a line is printed, only when the manager reports a change, which
 * keeps the in-memory manager and the saved set in step.
 */
package com.gallevio.soulflamedefense.handler;

import com.gallevio.soulflamedefense.data.CampfireStorage;
import com.gallevio.soulflamedefense.manager.CampfireManager;
import com.gallevio.soulflamedefense.model.CampfireEntry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CampfireRegistryHandler {

    @SubscribeEvent
    public void onBlockPlace(

            BlockEvent.EntityPlaceEvent event

    ) {

        // Client-side levels are skipped; CampfireStorage.get needs a ServerLevel.
        if (!(event.getLevel() instanceof ServerLevel level))
            return;

        // 不是 Soul Campfire 直接跳过

        if (!event.getPlacedBlock()
                .m_60713_(
                        Blocks.f_50684_
                )) {

            return;
        }

        // The entry is built before the manager call but is only used if the manager accepts the
        // position.
        CampfireEntry entry =
                new CampfireEntry(

                        level.m_46472_(),

                        event.getPos()

                );

        // 仅在管理器中新增时才写入存储

        if (!CampfireManager.add(

                level.m_46472_(),

                event.getPos()

        )) {

            return;
        }

        CampfireStorage storage =
                CampfireStorage.get(
                        level
                );

        // storage.add calls m_77762_ only if the entry was new, so the data is marked for saving
        // just once for each new position.
        storage.add(entry);

        System.out.println(

                "[SFD] Registered Soul Campfire: "
                        + entry

        );
    }

    @SubscribeEvent
    public void onBlockBreak(

            BlockEvent.BreakEvent event

    ) {

        if (!(event.getLevel() instanceof ServerLevel level))
            return;

        // The check uses the state being broken, not what is left behind, because after the break
        // the position no longer holds that block.
        if (!event.getState()
                .m_60713_(
                        Blocks.f_50684_
                )) {

            return;
        }

        CampfireEntry entry =
                new CampfireEntry(

                        level.m_46472_(),

                        event.getPos()

                );

        // The manager returns false for a position it never tracked, so breaking an untracked
        // campfire leaves storage untouched and prints nothing.
        if (!CampfireManager.remove(

                level.m_46472_(),

                event.getPos()

        )) {

            return;
        }

        CampfireStorage storage =
                CampfireStorage.get(
                        level
                );

        storage.remove(entry);

        System.out.println(

                "[SFD] Removed Soul Campfire: "
                        + entry

        );
    }
}
