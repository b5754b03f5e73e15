// Stand-in for Minecraft 1.20.1: who runs a command, with a permission level and an output.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    private final Consumer<String> output;

    public CommandSourceStack(int permissionLevel, Consumer<String> output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /**
     * Here broadcastToOps is ignored, unlike Minecraft.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { output.accept(message.get().getString()); }
}
