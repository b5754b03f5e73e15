// Stand-in for Forge 47.4.20: events about a block in a level.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }

    /** A block was placed; the state is the placed block. */
    public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(Level level, BlockPos pos, BlockState placed) { super(level, pos, placed); }

        public BlockState getPlacedBlock() { return getState(); }
    }

    /** A block is about to break; the state is the block before breaking. */
    public static class BreakEvent extends BlockEvent {
        /**
         * This stub's break event cannot be canceled and carries no player, unlike Forge's.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }
    }
}
