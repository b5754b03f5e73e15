// Stand-in for a Minecraft 1.20.1 Forge 47.4.20 server: loads the mod, keeps one overworld and takes console commands.
package standin;

import com.gallevio.soulflamedefense.SoulFlameDefense;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class StandInServer {
    private static final Map<String, Block> BLOCKS =
            Map.of("soul_campfire", Blocks.f_50684_, "campfire", Blocks.CAMPFIRE, "stone", Blocks.STONE, "air", Blocks.AIR);

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel level;

    private StandInServer(Path gameDir) {
        FMLPaths.setGameDir(gameDir);
        new SoulFlameDefense();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        level = new ServerLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")),
                gameDir.resolve("world").resolve("data"));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.strip().equals("stop"); ) {
            try {
                server.run(line.strip());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        server.level.m_8895_().save();
    }

    private void run(String line) {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "" -> { }
            case "place" -> {
                BlockPos pos = pos(w);
                BlockState state = state(w.length > 4 ? w[4] : "soul_campfire", false);
                level.setBlock(pos, state);
                // A listener cannot undo this placement, unlike Forge, which reverts a block whose
                // EntityPlaceEvent is canceled.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state));
            }
            case "break" -> {
                BlockPos pos = pos(w);
                // The block always turns to air after this post, unlike Forge, where canceling
                // BreakEvent keeps the block in place.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos)));
                level.setBlock(pos, state("air", true));
            }
            case "setblock" -> level.setBlock(pos(w), state(arg(w, 4), true));
            case "douse" -> {
                BlockPos pos = pos(w);
                Block block = level.m_8055_(pos).m_60734_();
                if (!(block instanceof CampfireBlock)) throw new IllegalArgumentException("no campfire at " + pos);
                level.setBlock(pos, new BlockState(block, false));
            }
            case "spawn" -> level.addEntity(new LivingEntity(new EntityType<>(arg(w, 1)),
                    Double.parseDouble(arg(w, 2)), Double.parseDouble(arg(w, 3)), Double.parseDouble(arg(w, 4))));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    level.tick();
                    // Both phases are posted after level.tick() here, whereas Forge posts START
                    // before the level ticks and END after it, so a START listener already sees
                    // the world one tick further on.
                    MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
                }
            }
            case "entities" -> {
                for (Entity e : level.getEntities()) {
                    StringBuilder out = new StringBuilder(e.m_6095_().m_204041_().m_205785_().m_135782_() + " at " + e.x + " " + e.y + " " + e.z);
                    if (e instanceof LivingEntity living)
                        living.getActiveEffects().forEach(effect -> out.append(", ").append(effect.m_19544_())
                                .append(" amplifier ").append(effect.getAmplifier()).append(" for ").append(effect.m_19557_()).append(" ticks"));
                    System.out.println(out);
                }
            }
            case "restart" -> {
                level.m_8895_().save();
                level.reopenDataStorage();
                MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
            }
            default -> {
                try {
                    dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(4, System.out::println));
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    private static String arg(String[] w, int i) {
        if (i >= w.length) throw new IllegalArgumentException("missing argument " + i + " of " + w[0]);
        return w[i];
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(arg(w, 1)), Integer.parseInt(arg(w, 2)), Integer.parseInt(arg(w, 3)));
    }

    /** A campfire is set lit; place takes no air. */
    private static BlockState state(String name, boolean airAllowed) {
        Block block = BLOCKS.get(name);
        if (block == null || block == Blocks.AIR && !airAllowed) throw new IllegalArgumentException("unknown block " + name);
        return new BlockState(block, block instanceof CampfireBlock);
    }
}
