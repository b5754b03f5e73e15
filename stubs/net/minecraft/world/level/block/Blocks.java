// Stand-in for Minecraft 1.20.1: the blocks the mod and the host use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final CampfireBlock CAMPFIRE = new CampfireBlock();
    public static final CampfireBlock f_50684_ = new CampfireBlock();
}
