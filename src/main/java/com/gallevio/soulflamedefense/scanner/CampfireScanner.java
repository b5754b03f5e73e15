/*
 * Runs one pass over a level's registered positions. It applies configured effects to listed
 * living entities near each lit campfire and collects positions whose block is no longer a
 * `CampfireBlock`. Every fifth call first reloads configuration through a static counter.
 * Collected positions are pruned from `CampfireManager` and `CampfireStorage` after the loop, and
 * only when the level is a `ServerLevel`.
 */
package com.gallevio.soulflamedefense.scanner;

import com.gallevio.soulflamedefense.config.CampfireConfig;
import com.gallevio.soulflamedefense.config.ConfigManager;
import com.gallevio.soulflamedefense.data.CampfireStorage;
import com.gallevio.soulflamedefense.manager.CampfireManager;
import com.gallevio.soulflamedefense.manager.EffectManager;
import com.gallevio.soulflamedefense.manager.MobManager;
import com.gallevio.soulflamedefense.model.CampfireEntry;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.phys.AABB;

public class CampfireScanner {

    /**
     * Shared by every level passed to `scan`, so calls from all levels count toward the same
     * reload cadence.
     */
    private static int reloadCounter = 0;

    public static void scan(Level level) {

        reloadCounter++;

        // RELOAD EVERY 5 SCANS
        if (reloadCounter >= 5) {
            // Example: calls one to four only increment the counter. Call five resets it to 0 and
            // reloads before that scan does any work.
            reloadCounter = 0;
            ConfigManager.reload();
        }

        // Removal is deferred because the loop iterates a live view of `CampfireManager`'s set.
        // Removing from it mid-loop would break the iteration.
        Set<BlockPos> invalidCampfires = new HashSet<>();

        for (BlockPos pos : CampfireManager.getCampfires(level.m_46472_())) {

            // Positions failing `m_46749_` stay registered and are checked again on the next scan.
            if (!level.m_46749_(pos)) {
                continue;
            }

            // CAMPFIRE DESTROYED / REPLACED
            if (!(level.m_8055_(pos).m_60734_() instanceof CampfireBlock)) {

                invalidCampfires.add(pos);
                continue;
            }

            // CAMPFIRE EXTINGUISHED
            if (!level.m_8055_(pos).m_61143_(CampfireBlock.f_51227_)) {
                continue;
            }

            int radius = CampfireConfig.BASE_RADIUS;

            AABB area =
                    new AABB(pos)
                            .m_82400_(radius);

            List<LivingEntity> entities =
                    level.m_45976_(
                            LivingEntity.class,
                            area
                    );

            // An entity inside the areas of two lit campfires gets `applyEffects` once for each of
            // them in the same scan.
            for (LivingEntity entity : entities) {

                if (!MobManager.isAffected(entity)) {
                    continue;
                }

                EffectManager.applyEffects(
                        entity,
                        MobManager.getEntityId(entity)
                );
            }
        }

        // REMOVE INVALID CAMPFIRES
        if (!(level instanceof ServerLevel serverLevel)) {
            // On a non-`ServerLevel`, invalid positions remain registered and are collected again
            // on each scan.
            return;
        }

        CampfireStorage storage =
                CampfireStorage.get(serverLevel);

        for (BlockPos pos : invalidCampfires) {

            // Removed from both `CampfireManager` and `CampfireStorage`, so neither keeps a
            // position whose block is gone.
            CampfireManager.remove(level.m_46472_(), pos);

            storage.remove(
                    new CampfireEntry(
                            level.m_46472_(),
                            pos
                    )
            );

            System.out.println(
                    "[SFD] Removed invalid Soul Campfire: "
                            + pos
            );
        }
    }
}
