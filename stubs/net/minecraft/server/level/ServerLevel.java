// Stand-in for Minecraft 1.20.1: a server's level, with its saved data in a data folder.
package net.minecraft.server.level;

import java.nio.file.Path;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final Path dataFolder;
    private DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey<Level> dimension, Path dataFolder) {
        super(dimension);
        this.dataFolder = dataFolder;
        reopenDataStorage();
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** A fresh storage on the same folder, which reads the saved data again as a server start does. */
    public void reopenDataStorage() { dataStorage = new DimensionDataStorage(dataFolder); }
}
