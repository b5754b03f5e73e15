/*
 * Loads mob_effects.toml, writes a default zombie entry when it is missing, and saves the file.
 * Unlike the other config classes, it copies nothing into static fields, so its values can only be
 * reached through CONFIG.
 */
package com.gallevio.soulflamedefense.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public class MobEffectConfig extends BaseConfig {

    public static CommentedFileConfig CONFIG;

    public static void load() {

        Path path =
                FMLPaths.CONFIGDIR
                        .get()
                        .resolve("soulflamedefense")
                        .resolve("mob_effects.toml");

        CONFIG = create(path);

        // The dotted key is read as a path, so this entry sits under a mobEffects table with the
        // key minecraft:zombie. The strings in the list are stored as plain text, and this class
        // neither splits nor checks them.
        if (!CONFIG.contains("mobEffects.minecraft:zombie")) {

            CONFIG.set(

                    "mobEffects.minecraft:zombie",

                    List.of(
                            "minecraft:wither,0,100"
                    )
            );
        }

        CONFIG.save();
    }
}
