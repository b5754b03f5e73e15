/*
 * Decides whether an entity is configured as affected by turning the end of a call chain on the
 * entity into a string and looking it up in `MobConfig.AFFECTED_MOBS`.
 */
package com.gallevio.soulflamedefense.manager;

import com.gallevio.soulflamedefense.config.MobConfig;

import net.minecraft.world.entity.Entity;

public class MobManager {

    public static boolean isAffected(Entity entity) {

        String entityId = getEntityId(entity);

        return MobConfig.AFFECTED_MOBS.contains(entityId);
    }

    public static String getEntityId(Entity entity) {
        return entity.m_6095_()
                .m_204041_()
                .m_205785_()
                .m_135782_()
                .toString();
    }
}
