// Stand-in for Minecraft 1.20.1: a saved-data value.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
