// Stand-in for Minecraft 1.20.1: a kind of entity, known by its id.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    private static final ResourceKey<Registry<EntityType<?>>> REGISTRY = ResourceKey.m_135785_(null, new ResourceLocation("entity_type"));

    private final Holder.Reference<EntityType<?>> holder;

    /**
     * Holder built from the id; Minecraft's comes from the entity type registry.
     */
    public EntityType(String id) { holder = new Holder.Reference<>(ResourceKey.m_135785_(REGISTRY, new ResourceLocation(id))); }

    public Holder.Reference<EntityType<?>> m_204041_() { return holder; }
}
