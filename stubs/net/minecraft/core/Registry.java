// Stand-in for Minecraft 1.20.1: a registry, used here only as a key's type.
package net.minecraft.core;

public interface Registry<T> {
}
