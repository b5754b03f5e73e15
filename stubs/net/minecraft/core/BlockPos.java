// Stand-in for Minecraft 1.20.1: an immutable block position.
package net.minecraft.core;

/**
 * Final with no mutable subclass, unlike Minecraft, whose BlockPos has a mutable subclass.
 */
public final class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_7949_() { return this; }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && x == p.x && y == p.y && z == p.z; }

    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
