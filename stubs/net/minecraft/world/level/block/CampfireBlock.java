// Stand-in for Minecraft 1.20.1: a campfire, plain or soul, which is lit or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = new BooleanProperty("lit");
}
