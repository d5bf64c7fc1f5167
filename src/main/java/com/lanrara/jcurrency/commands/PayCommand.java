/*
 * Handles /pay <player> <amount>, moving money from the command's caller to the named player
 * through the PlayerData objects returned by CurrencyPersistentState.getPlayerState. It checks
 * funds, debits and then credits in place, and sends a confirmation to each side.
 */
package com.lanrara.jcurrency.commands;

import com.lanrara.jcurrency.data.CurrencyPersistentState;
import com.lanrara.jcurrency.data.PlayerData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class PayCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {

        dispatcher.register(class_2170.method_9247("pay")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_1657 reciever = class_2186.method_9315(context, "player");
                    int amount = IntegerArgumentType.getInteger(context, "amount");
                    // method_9207 may throw CommandSyntaxException, which leaves the executor
                    // before any balance is read.
                    class_1657 sender = source.method_9207();

                    if (sender != null) {
                        PlayerData senderState = CurrencyPersistentState.getPlayerState(sender);
                        PlayerData recieverState = CurrencyPersistentState.getPlayerState(reciever);

                        // Equal balances pass: with 10, paying 10 leaves 0, while paying 11 is
                        // refused with method_9213 and nothing changes.
                        if (amount > senderState.money) {
                            source.method_9213(class_2561.method_43470("You do not have sufficient funds!"));
                            return 0;
                        }
                        // success
                        senderState.money -= amount;
                        // Paying yourself resolves both states to one object, so the debit and
                        // credit cancel.
                        recieverState.money += amount;
                        sender.method_7353(class_2561.method_43470(String.format("You paid %s to %s", amount, reciever.method_5477().getString()))
                                .method_27692(class_124.field_1060), false);
                        reciever.method_7353(class_2561.method_43470(
                                sender.method_5477().getString() + " has paid you $" + amount
                        ).method_27692(class_124.field_1060), false);
                        return 1;
                    }
                    return 0;
                }))));
    }
}
