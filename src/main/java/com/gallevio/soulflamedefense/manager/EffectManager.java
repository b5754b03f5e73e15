/*
 * Turns configured effect strings for an entity id into mob effect instances and applies them to a
 * living entity. `getEffects` reads the list at `mobEffects.<entityId>`, parses each entry and
 * resolves the effect id through the Forge registry. `applyEffects` calls `getEffects` on every
 * use, so the config is re-read and re-parsed each time. Missing paths, bad entries and unknown
 * ids only shorten the list; none of them stops the other entries.
 */
package com.gallevio.soulflamedefense.manager;

import com.gallevio.soulflamedefense.config.MobEffectConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectManager {

    public static List<MobEffectInstance> getEffects(String entityId) {

        List<MobEffectInstance> effects = new ArrayList<>();

        // Example: an entityId of `a:b` gives the path `mobEffects.a:b`.
        String path = "mobEffects." + entityId;

        // An absent path returns an empty list, so `applyEffects` does nothing for that entity.
        if (!MobEffectConfig.CONFIG.contains(path)) {
            return effects;
        }

        List<String> entries =
                MobEffectConfig.CONFIG.get(path);

        for (String entry : entries) {

            try {

                // entry format: "effectId, amplifier, duration"
                String[] split =
                        entry.split(",");

                // An entry with fewer than three parts, a non-numeric number or an invalid id
                // throws and lands in the catch below. Parts after the third are ignored.
                String effectId =
                        split[0].trim();

                int amplifier =
                        Integer.parseInt(split[1].trim());

                int duration =
                        Integer.parseInt(split[2].trim());

                MobEffect effect =
                        ForgeRegistries.MOB_EFFECTS
                                .getValue(
                                        new ResourceLocation(effectId)
                                );

                // Ids missing from the registry are skipped without any log line, unlike parse
                // failures.
                if (effect == null) {
                    continue;
                }

                // The config order is amplifier then duration, but the constructor takes duration
                // before amplifier. So `a:b, 1, 200` gives duration 200 and amplifier 1.
                effects.add(
                        new MobEffectInstance(
                                effect,
                                duration,
                                amplifier
                        )
                );

            } catch (Exception e) {

                // Only the failing entry is skipped; the loop continues with the next one.
                System.out.println(
                        "[SFD] Failed to parse effect: "
                                + entry
                );
            }
        }

        return effects;
    }

    public static void applyEffects(
            LivingEntity entity,
            String entityId
    ) {

        List<MobEffectInstance> effects =
                getEffects(entityId);

        for (MobEffectInstance effect : effects) {

            MobEffectInstance current =
                    entity.m_21124_(effect.m_19544_());

            if (current == null) {
                // A new instance is built from the configured one so that the list element itself
                // is never handed to `m_7292_`.
                entity.m_7292_(
                        new MobEffectInstance(effect)
                );

                continue;
            }

            // refresh only when the running effect is about to expire
            if (current.m_19557_() < 40) {
                // With the threshold of 40, a `m_19557_` value of 39 re-applies the effect, while
                // 40 or more leaves the running one untouched.
                entity.m_7292_(
                        new MobEffectInstance(effect)
                );
            }
        }
    }
}
