// Stand-in for Forge 47.4.20: the game's registries, holding a handful of vanilla effects.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    private static final Map<ResourceLocation, MobEffect> EFFECTS = new HashMap<>();

    static {
        // Only four effects exist here, unlike Forge's full effect registry.
        for (String id : new String[] {"minecraft:wither", "minecraft:slowness", "minecraft:weakness", "minecraft:poison"})
            EFFECTS.put(new ResourceLocation(id), new MobEffect(id));
    }

    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = EFFECTS::get;
}
