/*
 * Adds the sfdreload command, which rereads every config file through ConfigManager.reload and
 * then sends a confirmation message to whoever ran it. The requires predicate decides who may run
 * it, and a finished run returns 1 to Brigadier as its result.
 */
package com.gallevio.soulflamedefense.command;

import com.gallevio.soulflamedefense.config.ConfigManager;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ReloadCommand {

    public static void register(
            CommandDispatcher<CommandSourceStack> dispatcher
    ) {

        dispatcher.register(

                Commands.m_82127_("sfdreload")

                        .requires(source -> source.m_6761_(2))

                        .executes(context -> {

                            // The reload runs before the message, so the message is sent only if
                            // all three files were reread without throwing.
                            ConfigManager.reload();

                            context
                                    .getSource()
                                    .m_288197_(
                                            () -> Component.m_237113_(
                                                    "Soul Flame Defense reloaded."
                                            ),
                                            false
                                    );

                            return 1;
                        })
        );
    }
}
