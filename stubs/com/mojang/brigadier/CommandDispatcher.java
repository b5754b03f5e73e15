// Stand-in for Brigadier (com.mojang.brigadier): keeps literal commands and runs them by name.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { literals.put(command.getLiteral(), command); }

    /** Runs the literal named first in the input; a source its requirement rejects sees no such command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // Later words are ignored here, whereas Brigadier rejects any trailing input.
        LiteralArgumentBuilder<S> command = literals.get(input.trim().split("\\s+")[0]);
        if (command == null || !command.getRequirement().test(source) || command.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return command.getCommand().run(new CommandContext<>(source));
    }
}
