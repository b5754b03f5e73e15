/*
 * Keeps an in-memory registry of block positions grouped by dimension key, held in one static map
 * that every caller shares. Each dimension maps to a HashSet. `add` creates that set on first use,
 * and `remove` drops the set as soon as it is empty. `getCampfires` hands out an unmodifiable view
 * or an empty set, while `setCampfires` replaces a dimension's set wholesale.
 */
package com.gallevio.soulflamedefense.manager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class CampfireManager {

    private static final Map<ResourceKey<Level>, Set<BlockPos>> CAMPFIRES =
            new HashMap<>();

    private CampfireManager() {}

    // =========================================================
    // BASIC OPERATIONS
    // =========================================================

    public static boolean add(
            ResourceKey<Level> dimension,
            BlockPos pos
    ) {

        // Returns true only when the position was not already in the dimension's set. It stores
        // the result of `m_7949_` on `pos` rather than `pos` itself.
        return CAMPFIRES
                .computeIfAbsent(
                        dimension,
                        key -> new HashSet<>()
                )
                .add(pos.m_7949_());
    }

    public static boolean remove(
            ResourceKey<Level> dimension,
            BlockPos pos
    ) {

        Set<BlockPos> set =
                CAMPFIRES.get(dimension);

        if (set == null) {
            return false;
        }

        // Returns false both for an unknown dimension and for a position that was not present.
        boolean removed =
                set.remove(pos);

        // Runs even when nothing was removed. An empty set stored by `setCampfires` is therefore
        // also dropped by the next `remove` for that dimension.
        if (set.isEmpty()) {
            CAMPFIRES.remove(dimension);
        }

        return removed;
    }

    public static boolean contains(
            ResourceKey<Level> dimension,
            BlockPos pos
    ) {

        Set<BlockPos> set =
                CAMPFIRES.get(dimension);

        return set != null && set.contains(pos);
    }

    // =========================================================
    // ACCESSORS
    // =========================================================

    public static Set<BlockPos> getCampfires(
            ResourceKey<Level> dimension
    ) {

        Set<BlockPos> set =
                CAMPFIRES.get(dimension);

        if (set == null) {
            // An unknown dimension yields a shared immutable empty set, not null, so callers can
            // iterate without a check.
            return Collections.emptySet();
        }

        // The view tracks later `add`/`remove` calls. Changing the set while a caller iterates
        // this view makes the iteration fail.
        return Collections.unmodifiableSet(set);
    }

    public static void setCampfires(
            ResourceKey<Level> dimension,
            Collection<BlockPos> campfires
    ) {

        // Builds a fresh set so that the caller's collection is not kept. Each element is passed
        // through `m_7949_` as in `add`.
        Set<BlockPos> set =
                new HashSet<>();

        for (BlockPos pos : campfires) {
            set.add(pos.m_7949_());
        }

        // Replaces any existing set instead of merging with it. An empty collection leaves an
        // empty set under the key.
        CAMPFIRES.put(dimension, set);
    }

    // =========================================================
    // CLEANUP
    // =========================================================

    public static void clear(
            ResourceKey<Level> dimension
    ) {

        CAMPFIRES.remove(dimension);
    }

    public static void clearAll() {

        CAMPFIRES.clear();
    }

    // =========================================================
    // INFO
    // =========================================================

    public static int size(
            ResourceKey<Level> dimension
    ) {

        Set<BlockPos> set =
                CAMPFIRES.get(dimension);

        // Example: an unregistered dimension gives 0, and three added positions give 3.
        return set == null
                ? 0
                : set.size();
    }

    public static Map<
            ResourceKey<Level>,
            Set<BlockPos>> getAll() {

        // Only the map is read-only. Its values are the live sets, so they are not
        // write-protected.
        return Collections.unmodifiableMap(
                CAMPFIRES
        );
    }
}
