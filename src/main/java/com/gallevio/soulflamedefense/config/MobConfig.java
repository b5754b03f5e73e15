/*
 * Loads mobs.toml, writes a default list of three entity ids when the key is absent, and exposes
 * the list as a set in AFFECTED_MOBS.
 */
package com.gallevio.soulflamedefense.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLPaths;

public class MobConfig extends BaseConfig {

    public static CommentedFileConfig CONFIG;

    public static Set<String> AFFECTED_MOBS;

    public static void load() {

        Path path =
                FMLPaths.CONFIGDIR
                        .get()
                        .resolve("soulflamedefense")
                        .resolve("mobs.toml");

        CONFIG = create(path);

        if (!CONFIG.contains("affectedMobs")) {

            CONFIG.set(
                    "affectedMobs",
                    List.of(
                            "minecraft:zombie",
                            "minecraft:husk",
                            "minecraft:drowned"
                    )
            );
        }

        // Entries are taken exactly as written; nothing here checks that a string names a real
        // entity.
        List<String> mobs = CONFIG.get("affectedMobs");

        // Copying into a HashSet removes duplicate ids, so a list that names minecraft:zombie
        // twice gives a one-element set. A new set is built on every load, and it replaces the old
        // reference rather than changing it.
        AFFECTED_MOBS = new HashSet<>(mobs);

        CONFIG.save();
    }
}
