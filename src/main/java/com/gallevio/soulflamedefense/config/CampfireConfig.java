/*
 * Loads campfire.toml from the soulflamedefense config folder, writes a default for each missing
 * key, and copies the values into public static fields for other code to read. Each call replaces
 * CONFIG and all four fields, so a reload picks up edits made to the file.
 */
package com.gallevio.soulflamedefense.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class CampfireConfig extends BaseConfig {

    public static CommentedFileConfig CONFIG;

    public static int BASE_RADIUS;
    public static int BONUS_RADIUS;
    public static int MAX_RADIUS;

    public static String RADIUS_MODE;

    public static void load() {

        Path path =
                FMLPaths.CONFIGDIR
                        .get()
                        .resolve("soulflamedefense")
                        .resolve("campfire.toml");

        CONFIG = create(path);

        // Defaults are written only for absent keys, so values a user has edited survive every
        // load; a file holding only baseRadius = 12 keeps 12 and gains bonusRadius 4, maxRadius 64
        // and radiusMode SQRT.
        if (!CONFIG.contains("baseRadius")) {
            CONFIG.set("baseRadius", 8);
        }

        if (!CONFIG.contains("bonusRadius")) {
            CONFIG.set("bonusRadius", 4);
        }

        if (!CONFIG.contains("maxRadius")) {
            CONFIG.set("maxRadius", 64);
        }

        if (!CONFIG.contains("radiusMode")) {
            CONFIG.set("radiusMode", "SQRT");
        }

        // The generic get result is unboxed to int, so a non-integer value in the file throws a
        // ClassCastException at this point.
        BASE_RADIUS = CONFIG.get("baseRadius");
        BONUS_RADIUS = CONFIG.get("bonusRadius");
        MAX_RADIUS = CONFIG.get("maxRadius");

        RADIUS_MODE = CONFIG.get("radiusMode");

        // Saving writes any defaults filled in above back to the file.
        CONFIG.save();
    }
}
