// Stand-in for Minecraft 1.20.1: an id within a registry.
package net.minecraft.resources;

import java.util.Objects;
import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** A null registry key makes the key of a registry itself. */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // A null parent is kept here; Minecraft would throw on it, and its registry keys have a
        // root parent.
        return new ResourceKey<>(registry == null ? null : registry.location, location);
    }

    public ResourceLocation m_135782_() { return location; }

    @Override public boolean equals(Object o) {
        return o instanceof ResourceKey<?> other && Objects.equals(registry, other.registry) && location.equals(other.location);
    }

    @Override public int hashCode() { return Objects.hash(registry, location); }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
