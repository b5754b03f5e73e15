/*
 * Per-level saved data holding a set of campfire positions, each tagged with its dimension. get
 * hands load and the no-argument constructor to the level's data storage under DATA_NAME, so a
 * saved tag is read when one exists and an empty instance is made otherwise. add, remove and clear
 * change the set and then call m_77762_. m_7176_ writes the whole set back as a list of compounds
 * under the Campfires key, using the same four keys that load reads.
 */
package com.gallevio.soulflamedefense.data;

import com.gallevio.soulflamedefense.model.CampfireEntry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class CampfireStorage extends SavedData {

    /**
     * get looks the data up under this name, so changing it would leave data saved under the old
     * name unfound.
     */
    public static final String DATA_NAME =
            "soulflamedefense_campfires";

    /**
     * The checks in add, remove and contains rely on CampfireEntry's equals and hashCode to decide
     * whether two entries are the same.
     */
    private final Set<CampfireEntry> campfires =
            new HashSet<>();

    // =====================================
    // Get
    // =====================================

    public static CampfireStorage get(
            ServerLevel level
    ) {

        DimensionDataStorage storage =
                level.m_8895_();

        // load builds an instance from a saved tag, and CampfireStorage::new supplies an empty one
        // when nothing has been saved yet.
        return storage.m_164861_(
                CampfireStorage::load,
                CampfireStorage::new,
                DATA_NAME
        );
    }

    // =====================================
    // Load
    // =====================================

    public static CampfireStorage load(
            CompoundTag tag
    ) {

        CampfireStorage storage =
                new CampfireStorage();

        // 10 = compound tag type
        ListTag list =
                tag.m_128437_(
                        "Campfires",
                        10
                );

        for (Tag raw : list) {

            // The cast relies on the list type requested above.
            CompoundTag data =
                    (CompoundTag) raw;

            // Rebuilds the dimension key from its stored id text, such as minecraft:overworld,
            // which is the same form m_7176_ writes with toString.
            ResourceKey<Level> dimension =
                    ResourceKey.m_135785_(
                            Registries.f_256858_,
                            new ResourceLocation(
                                    data.m_128461_("Dimension")
                            )
                    );

            BlockPos pos = new BlockPos(

                    data.m_128451_("X"),

                    data.m_128451_("Y"),

                    data.m_128451_("Z")

            );

            // Adding straight to the field skips m_77762_, so reading a save does not flag the
            // instance; duplicate records in the tag collapse into a single entry.
            storage.campfires.add(

                    new CampfireEntry(
                            dimension,
                            pos
                    )

            );
        }

        return storage;
    }

    // =====================================
    // Save
    // =====================================

    @Override
    public CompoundTag m_7176_(
            CompoundTag tag
    ) {

        // A new list is built from the current set on every save, so removed entries drop out of
        // the file at the next write.
        ListTag list =
                new ListTag();

        for (CampfireEntry entry : campfires) {

            CompoundTag data =
                    new CompoundTag();

            // Each record stores the dimension as location text and the coordinates as separate
            // ints under the keys Dimension, X, Y and Z, which are the keys load reads back.
            data.m_128359_(

                    "Dimension",

                    entry.getDimension()
                            .m_135782_()
                            .toString()

            );

            data.m_128405_(
                    "X",
                    entry.getPosition().m_123341_()
            );

            data.m_128405_(
                    "Y",
                    entry.getPosition().m_123342_()
            );

            data.m_128405_(
                    "Z",
                    entry.getPosition().m_123343_()
            );

            list.add(data);
        }

        // The list is written into the tag that was passed in, and that same tag is returned.
        tag.m_128365_(
                "Campfires",
                list
        );

        return tag;
    }

    // =====================================
    // Register Runtime
    // =====================================

    public void add(
            CampfireEntry entry
    ) {

        // Set.add returns false for an entry that is already present, so adding the same campfire
        // again does not call m_77762_.
        if (campfires.add(entry)) {
            m_77762_();
        }
    }

    // =====================================
    // Remove Runtime
    // =====================================

    public void remove(
            CampfireEntry entry
    ) {

        // Removing an entry that was never stored returns false, which skips m_77762_.
        if (campfires.remove(entry)) {
            m_77762_();
        }
    }

    // =====================================
    // Clear
    // =====================================

    public void clear() {

        campfires.clear();

        // Unlike add and remove, this call runs even when the set was already empty.
        m_77762_();
    }

    // =====================================
    // Query
    // =====================================

    public Set<CampfireEntry> getEntries() {

        // Returns a live read-only view: it shows later add and remove calls, and any attempt to
        // change it throws UnsupportedOperationException.
        return Collections.unmodifiableSet(
                campfires
        );
    }

    public int size() {

        return campfires.size();
    }

    public boolean contains(
            CampfireEntry entry
    ) {

        return campfires.contains(
                entry
        );
    }
}
