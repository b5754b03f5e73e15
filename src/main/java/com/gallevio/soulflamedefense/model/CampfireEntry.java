package com.gallevio.soulflamedefense.model;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * One registered soul campfire: the dimension it stands in and its block position.
 */
public class CampfireEntry {

    private final ResourceKey<Level> dimension;

    private final BlockPos position;

    /**
     * The position must not be null, since it is converted here. A null dimension is kept but
     * makes equals throw against another entry.
     */
    public CampfireEntry(
            ResourceKey<Level> dimension,
            BlockPos position
    ) {

        this.dimension = dimension;

        // Stored immutable, so the entry's hash cannot change while it sits in a set.
        this.position = position.m_7949_();
    }

    // =====================================
    // Query
    // =====================================

    public ResourceKey<Level> getDimension() {

        return dimension;
    }

    public BlockPos getPosition() {

        return position;
    }

    // =====================================
    // Identity
    // =====================================

    // Entries are removed from storage through a fresh instance, so equality is by value.
    @Override
    public boolean equals(Object other) {

        return other instanceof CampfireEntry entry
                && dimension.equals(entry.dimension)
                && position.equals(entry.position);
    }

    /**
     * Hashes exactly what equals compares, so equal entries land in the same set bucket.
     */
    @Override
    public int hashCode() {

        return Objects.hash(
                dimension,
                position
        );
    }

    @Override
    public String toString() {

        return dimension.m_135782_()
                + " @ "
                + position;
    }
}
