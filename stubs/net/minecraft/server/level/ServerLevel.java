// Stand-in for Minecraft 1.20.1: a server's level, with its saved data in a data folder.
package net.minecraft.server.level;

import java.nio.file.Path;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey<Level> dimension, Path dataFolder) {
        super(dimension);
        dataStorage = new DimensionDataStorage(dataFolder);
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }
}
