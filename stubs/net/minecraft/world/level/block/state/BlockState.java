// Stand-in for Minecraft 1.20.1: a block plus its lit value.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final boolean lit;

    public BlockState(Block block, boolean lit) {
        this.block = block;
        this.lit = lit;
    }

    public boolean m_60713_(Block other) { return block == other; }

    public Block m_60734_() { return block; }

    /** Only campfires have the lit property. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // Any other property throws, even ones a Minecraft campfire state has, such as facing or
        // waterlogged.
        if (property != CampfireBlock.f_51227_ || !(block instanceof CampfireBlock))
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) Boolean.valueOf(lit);
    }
}
