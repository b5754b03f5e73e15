// Stand-in for Forge 47.4.20: the game's folders; the game folder is the working directory unless the host sets another.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("");

    /**
     * Only this stub has a setter; Forge fixes the game folder at launch.
     */
    public static void setGameDir(Path dir) { gameDir = dir; }

    public Path get() { return gameDir.resolve("config"); }
}
