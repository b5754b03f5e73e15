// Stand-in for Minecraft 1.20.1: a list of saved-data values.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}
