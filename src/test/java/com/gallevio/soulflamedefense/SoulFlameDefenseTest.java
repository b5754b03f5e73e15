/*
 * Runs the mod through the Forge event bus against in-memory levels: start() writes a partial
 * campfire config into a temporary game directory and builds the mod once, then each test posts
 * place, break, load, tick or command events and checks configs, managers, saved storage or mob
 * effects. Managers and configs hold static state seen by every test, so each test works in its
 * own dimension and the reload test writes back what it changes.
 */
package com.gallevio.soulflamedefense;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevio.soulflamedefense.config.CampfireConfig;
import com.gallevio.soulflamedefense.config.MobConfig;
import com.gallevio.soulflamedefense.config.MobEffectConfig;
import com.gallevio.soulflamedefense.data.CampfireStorage;
import com.gallevio.soulflamedefense.manager.CampfireManager;
import com.gallevio.soulflamedefense.manager.EffectManager;
import com.gallevio.soulflamedefense.model.CampfireEntry;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the mod as Forge joins it: constructed once, since the event bus and the managers are
 * static, then reached only through events posted on the bus.
 */
class SoulFlameDefenseTest {

    @TempDir
    static Path game;

    static Path configDir;

    @BeforeAll
    static void start() throws IOException {

        configDir = game.resolve("config").resolve("soulflamedefense");
        Files.createDirectories(configDir);
        // Only maxRadius is written, so startup must keep it and fill in the missing keys such as
        // baseRadius.
        Files.writeString(configDir.resolve("campfire.toml"), "maxRadius = 32\n");

        FMLPaths.setGameDir(game);
        new SoulFlameDefense();
    }

    /**
     * Each name gives its own dimension key and data folder; reusing a name, as the restore test
     * does, reopens that folder and reads its saved data again.
     */
    static ServerLevel level(String name) {

        ResourceKey<Level> dimension =
                ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("sfd_test:" + name));

        return new ServerLevel(dimension, game.resolve(name));
    }

    static void place(Level level, BlockPos pos, Block block) {

        // The block is set before the event is posted, so a handler reading the level at pos finds
        // the new block.
        BlockState state = new BlockState(block, true);
        level.setBlock(pos, state);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state));
    }

    static LivingEntity spawn(Level level, String id, double x) {

        // Entities stand at y 64 and z 0, level with the aura test's campfires, so x alone sets
        // the distance.
        LivingEntity entity = new LivingEntity(new EntityType<>(id), x, 64, 0);
        level.addEntity(entity);
        return entity;
    }

    @Test
    void startWritesDefaultConfigsAndKeepsWrittenValues() throws IOException {

        assertEquals(32, CampfireConfig.MAX_RADIUS);
        assertEquals(8, CampfireConfig.BASE_RADIUS);
        assertTrue(Files.readString(configDir.resolve("campfire.toml")).contains("baseRadius = 8"));
        assertTrue(Files.readString(configDir.resolve("mobs.toml")).contains("minecraft:husk"));
        // Effect lines read id, amplifier, duration, so this default gives wither at amplifier 0
        // for 100 ticks, which the aura test relies on.
        assertTrue(Files.readString(configDir.resolve("mob_effects.toml")).contains("minecraft:wither,0,100"));
        assertTrue(MobConfig.AFFECTED_MOBS.contains("minecraft:zombie"));
    }

    @Test
    void placingRegistersOnlySoulCampfiresAndBreakingForgetsThem() {

        ServerLevel level = level("registry");
        BlockPos soul = new BlockPos(1, 64, 1);

        place(level, soul, Blocks.f_50684_);
        // Blocks.CAMPFIRE is a CampfireBlock too, yet only the f_50684_ placement is expected to
        // register.
        place(level, new BlockPos(4, 64, 4), Blocks.CAMPFIRE);

        assertEquals(Set.of(soul), CampfireManager.getCampfires(level.m_46472_()));
        assertEquals(Set.of(new CampfireEntry(level.m_46472_(), soul)), CampfireStorage.get(level).getEntries());

        // The block stays in the level, so the handlers must drop the campfire from the break
        // event alone.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, soul, level.m_8055_(soul)));

        assertEquals(0, CampfireManager.size(level.m_46472_()));
        assertEquals(0, CampfireStorage.get(level).size());
    }

    @Test
    void levelLoadRestoresSavedCampfires() {

        ServerLevel level = level("restore");
        BlockPos pos = new BlockPos(-3, 70, 9);

        place(level, pos, Blocks.f_50684_);
        level.m_8895_().save();
        // Empties only the in-memory set, so the assertion below can pass only by reading the
        // saved data back.
        CampfireManager.clear(level.m_46472_());

        // A new level on the same folder reads the saved file afresh, as a server start would.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level("restore")));

        assertEquals(Set.of(pos), CampfireManager.getCampfires(level.m_46472_()));
    }

    @Test
    void auraGivesListedMobsNearLitSoulCampfiresTheirEffects() {

        ServerLevel level = level("aura");
        BlockPos lit = new BlockPos(0, 64, 0);
        BlockPos doused = new BlockPos(100, 64, 0);
        BlockPos replaced = new BlockPos(200, 64, 0);

        place(level, lit, Blocks.f_50684_);
        place(level, doused, Blocks.f_50684_);
        place(level, replaced, Blocks.f_50684_);
        // Both changes bypass the event bus, so only the scans can notice them: one campfire is
        // left unlit, the other becomes stone.
        level.setBlock(doused, new BlockState(Blocks.f_50684_, false));
        level.setBlock(replaced, new BlockState(Blocks.STONE, false));

        LivingEntity zombie = spawn(level, "minecraft:zombie", 3);
        LivingEntity skeleton = spawn(level, "minecraft:skeleton", 3);
        // With the default base radius of 8, the zombie at x 3 is expected within reach of the lit
        // campfire at x 0 and this one at x 12 is not.
        LivingEntity outOfRange = spawn(level, "minecraft:zombie", 12);
        LivingEntity byDoused = spawn(level, "minecraft:zombie", 101);

        // Past the first effect's 100 ticks, so it lasts only if the scans renew it.
        for (int tick = 0; tick < 200; tick++) {
            // The clock moves first, so END sees times 1 to 200 and scans come at each multiple of
            // 20, ten in all; an effect given at 20 for 100 ticks would drop at 120 without
            // renewal.
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }

        MobEffect wither = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:wither"));
        MobEffectInstance running = zombie.m_21124_(wither);

        assertNotNull(running);
        assertEquals(0, running.getAmplifier());
        assertNull(skeleton.m_21124_(wither));
        assertNull(outOfRange.m_21124_(wither));
        assertNull(byDoused.m_21124_(wither));

        // The unlit campfire is still a campfire and stays registered; the one turned to stone is
        // dropped from the manager and from storage.
        assertEquals(Set.of(lit, doused), CampfireManager.getCampfires(level.m_46472_()));
        assertFalse(CampfireStorage.get(level).contains(new CampfireEntry(level.m_46472_(), replaced)));
    }

    @Test
    void getEffectsSkipsBadEntriesAndKeepsGoodOnes() {

        // Only the last line should survive: the first lacks amplifier and duration, the second
        // has a non-numeric amplifier, the third breaks the id rules with capitals and a space,
        // and the fourth is expected not to resolve to an effect.
        MobEffectConfig.CONFIG.set("mobEffects.sfd_test:mixed", List.of(
                "minecraft:wither",
                "minecraft:poison,one,100",
                "Minecraft:Bad Id,0,100",
                "minecraft:unknown,0,100",
                "minecraft:slowness,1,60"));

        List<MobEffectInstance> effects = EffectManager.getEffects("sfd_test:mixed");

        assertEquals(1, effects.size());
        assertEquals("minecraft:slowness", effects.get(0).m_19544_().toString());
        assertEquals(1, effects.get(0).getAmplifier());
        assertEquals(60, effects.get(0).m_19557_());
    }

    @Test
    void sfdreloadRereadsConfigForOperatorsOnly() throws Exception {

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        Path file = configDir.resolve("campfire.toml");
        String original = Files.readString(file);
        List<String> feedback = new ArrayList<>();

        try {
            // Only baseRadius changes, so the value 5 can only come from rereading the file.
            Files.writeString(file, original.replace("baseRadius = 8", "baseRadius = 5"));
            dispatcher.execute("sfdreload", new CommandSourceStack(2, feedback::add));

            assertEquals(5, CampfireConfig.BASE_RADIUS);
            assertEquals(List.of("Soul Flame Defense reloaded."), feedback);
            // Level 2 passes and level 0 is refused; this dispatcher reports a refused source as
            // an unknown command.
            assertThrows(CommandSyntaxException.class,
                    () -> dispatcher.execute("sfdreload", new CommandSourceStack(0, feedback::add)));
        } finally {
            // Restored, since the aura test's ranges rest on the default radius.
            Files.writeString(file, original);
            CampfireConfig.load();
        }
    }
}
