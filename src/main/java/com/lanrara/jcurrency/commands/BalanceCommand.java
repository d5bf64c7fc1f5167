/*
 * Answers /balance and its alias /bal by looking up the caller's PlayerData and reporting the
 * stored money through method_7353.
 */
package com.lanrara.jcurrency.commands;

import com.lanrara.jcurrency.data.CurrencyPersistentState;
import com.lanrara.jcurrency.data.PlayerData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class BalanceCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {

        // Two separate roots share one executor, so both spellings behave the same.
        dispatcher.register(class_2170.method_9247("balance")
                .executes(BalanceCommand::execute));

        dispatcher.register(class_2170.method_9247("bal")
                .executes(BalanceCommand::execute));
    }

    /**
     * method_9207 may throw CommandSyntaxException, which propagates to the dispatcher. A player
     * with no entry yet gets one created at zero and sees $0. Returns 1 on success.
     */
    private static int execute(CommandContext<class_2168> context)
            throws CommandSyntaxException {

        class_1657 player = context.getSource().method_9207();

        PlayerData data = CurrencyPersistentState.getPlayerState(player);

        player.method_7353(class_2561.method_43470("You have $" + data.money)
                .method_27692(class_124.field_1060), false);

        return 1;
    }
}
