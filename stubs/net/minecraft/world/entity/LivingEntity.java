// Stand-in for Minecraft 1.20.1: an entity with running effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType<?> type, double x, double y, double z) { super(type, x, y, z); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /**
     * Replaces outright, whereas Minecraft merges with a running instance instead.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    /** Each effect loses a tick and drops when none is left. */
    public void tickEffects() { effects.values().removeIf(instance -> !instance.tick()); }
}
