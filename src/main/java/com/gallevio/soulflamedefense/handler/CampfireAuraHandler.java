package com.gallevio.soulflamedefense.handler;

import com.gallevio.soulflamedefense.scanner.CampfireScanner;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CampfireAuraHandler {

    /**
     * Scans once a second; twenty ticks keeps the default 100-tick effect running, since
     * EffectManager renews an effect once fewer than 40 ticks remain.
     */
    private static final int SCAN_INTERVAL = 20;

    @SubscribeEvent
    public void onLevelTick(

            TickEvent.LevelTickEvent event

    ) {

        // The managers are static and so shared with the client in single player; only server
        // levels are scanned.
        if (!(event.level instanceof ServerLevel level))
            return;

        // Forge posts this event at both START and END of each tick, so skipping START keeps it to
        // one scan per tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        // Scans run at game times 0, 20, 40 and so on.
        if (level.m_46467_() % SCAN_INTERVAL != 0)
            return;

        CampfireScanner.scan(level);
    }
}
