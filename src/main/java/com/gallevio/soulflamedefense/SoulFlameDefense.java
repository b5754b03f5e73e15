/*
 * Mod entry point: the constructor prints a start banner, loads every config file through
 * ConfigManager, then puts the three campfire handlers and itself on the Forge event bus. Config
 * loading runs first, so the static config fields are filled before any handler is registered. The
 * instance registers itself so that its command listener receives RegisterCommandsEvent and adds
 * the sfdreload command.
 */
package com.gallevio.soulflamedefense;

import com.gallevio.soulflamedefense.command.ReloadCommand;
import com.gallevio.soulflamedefense.config.ConfigManager;
import com.gallevio.soulflamedefense.handler.CampfireAuraHandler;
import com.gallevio.soulflamedefense.handler.CampfireRegistryHandler;
import com.gallevio.soulflamedefense.handler.CampfireWorldHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("soulflamedefense")
public class SoulFlameDefense {

    public static final String MOD_ID = "soulflamedefense";

    public SoulFlameDefense() {

        System.out.println("=================================");
        System.out.println("Soul Flame Defense Initializing");

        System.out.println("Author: Jordan Rivera");

        System.out.println("Minecraft: 1.20.1");
        System.out.println("Forge: 47.4.20");

        System.out.println("=================================");

        ConfigManager.init();

        MinecraftForge.EVENT_BUS.register(new CampfireAuraHandler());
        MinecraftForge.EVENT_BUS.register(new CampfireRegistryHandler());
        MinecraftForge.EVENT_BUS.register(new CampfireWorldHandler());
        // Without this line onRegisterCommands would never run, because Forge only finds
        // @SubscribeEvent methods on an instance once that instance is registered.
        MinecraftForge.EVENT_BUS.register(this);

        System.out.println("[SFD] Initialization Complete");
    }

    // Forge hands the server's command dispatcher to this event's listeners.
    @SubscribeEvent
    public void onRegisterCommands(

            RegisterCommandsEvent event

    ) {

        ReloadCommand.register(
                event.getDispatcher()
        );
    }
}
