/*
 * Loads the three config classes in a fixed order. init and reload run the same steps and differ
 * only in the line they print, so a reload rereads every file from disk.
 */
package com.gallevio.soulflamedefense.config;

public class ConfigManager {

    public static void init() {

        CampfireConfig.load();
        MobConfig.load();
        MobEffectConfig.load();

        System.out.println("[SFD] Config Initialized");
    }

    public static void reload() {

        CampfireConfig.load();
        MobConfig.load();
        MobEffectConfig.load();

        System.out.println("[SFD] Config Reloaded");
    }
}
