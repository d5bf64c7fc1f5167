/*
 * Registers the admin tree /jcurrency <player> with get, set, add, remove and give branches that
 * read or edit balances through CurrencyPersistentState.getPlayerState. Each branch resolves the
 * player argument, changes the returned PlayerData in place and reports back to the command source
 * with method_45068. Executors return 1 when they act and 0 otherwise, and Brigadier passes that
 * on as the command result. Players without an entry get a zero entry on first lookup, so get on a
 * fresh player reports $0.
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

public class MoneyCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {

        // The requires filter covers the whole tree, so a source failing method_9259(2) cannot run
        // any branch.
        dispatcher.register(class_2170.method_9247("jcurrency")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .then(class_2170.method_9247("get")
                                .executes(context -> {
                                    class_1657 player = class_2186.method_9315(context, "player");
                                    if (player != null) {
                                        PlayerData data = CurrencyPersistentState.getPlayerState(player);
                                        // %1s sets a width of one, not an argument index, so names
                                        // and numbers print unpadded and in order, just as with
                                        // %s.
                                        context.getSource().method_45068(class_2561.method_43470(String.format("%1s has $%2s", player.method_5477().getString(), data.money)));
                                        return 1;
                                    }
                                    // Reached only when the resolved player is null; it returns 0
                                    // so the command counts as not run.
                                    return 0;
                                }))
                                .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                                .executes(context -> {
                                    class_1657 player = class_2186.method_9315(context, "player");
                                    // IntegerArgumentType.integer() has no bounds, so set accepts
                                    // negative amounts and can leave a balance below zero; the int
                                    // widens to the long field.
                                    int amount = IntegerArgumentType.getInteger(context, "amount");
                                    if (player != null) {
                                        PlayerData data = CurrencyPersistentState.getPlayerState(player);
                                        data.money = amount;
                                        context.getSource().method_45068(class_2561.method_43470(String.format("Set %1s's money to $%2s", player.method_5477().getString(), data.money)));
                                        return 1;
                                    }
                                    return 0;
                                })))
                                .then(class_2170.method_9247("add")
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                                .executes(context -> {
                                    class_1657 player = class_2186.method_9315(context, "player");
                                    int amount = IntegerArgumentType.getInteger(context, "amount");
                                    if (player != null) {
                                        PlayerData data = CurrencyPersistentState.getPlayerState(player);
                                        // add also takes any int, so a negative amount lowers the
                                        // balance: 50 plus -20 leaves 30.
                                        data.money += amount;
                                        context.getSource().method_45068(class_2561.method_43470(String.format("Added $%1s to %2s", amount, player.method_5477().getString())));
                                        return 1;
                                    }
                                    return 0;
                                })))
                                .then(class_2170.method_9247("remove")
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                                .executes(context -> {
                                    class_1657 player = class_2186.method_9315(context, "player");
                                    int amount = IntegerArgumentType.getInteger(context, "amount");
                                    if (player != null) {
                                        PlayerData data = CurrencyPersistentState.getPlayerState(player);
                                        // remove makes no funds check, so removing 80 from 50
                                        // stores -30, and a negative amount adds money.
                                        data.money -= amount;
                                        context.getSource().method_45068(class_2561.method_43470(String.format("Removed $%1s from %2s", amount, player.method_5477().getString())));
                                        return 1;
                                    }
                                    return 0;
                                })))
                                .then(class_2170.method_9247("give")
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                .then(class_2170.method_9244("from", class_2186.method_9305())
                                .executes(context -> {
                                    class_2168 source = context.getSource();
                                    class_1657 reciever = class_2186.method_9315(context, "player");
                                    class_1657 fromPlayer = class_2186.method_9315(context, "from");
                                    int amount = IntegerArgumentType.getInteger(context, "amount");
                                    // Both resolved players must be non-null; otherwise nothing
                                    // changes and 0 is returned.
                                    if (reciever != null && fromPlayer != null) {
                                        PlayerData senderState = CurrencyPersistentState.getPlayerState(fromPlayer);
                                        PlayerData recieverState = CurrencyPersistentState.getPlayerState(reciever);

                                        // Rejects only when the amount exceeds the balance. A from
                                        // player holding 50 can give exactly 50 and drop to 0, but
                                        // giving 51 fails with method_9213 and returns 0 before
                                        // anything changes.
                                        if (amount > senderState.money) {
                                            source.method_9213(class_2561.method_43470(fromPlayer.method_5477().getString() + " does not have sufficient funds!"));
                                            return 0;
                                        }
                                        // success
                                        senderState.money -= amount;
                                        // When the receiver and the from player are the same, both
                                        // states are one object, so the subtraction and addition
                                        // cancel and only the messages remain.
                                        recieverState.money += amount;
                                        context.getSource().method_45068(class_2561.method_43470(String.format("Paid $%1s to %2s from %3s", amount, reciever.method_5477().getString(), fromPlayer.method_5477().getString())));
                                        // The receiver is told separately, while the source gets
                                        // the summary above.
                                        reciever.method_7353(class_2561.method_43470(
                                                fromPlayer.method_5477().getString() + " has paid you $" + amount
                                        ).method_27692(class_124.field_1060), false);
                                        return 1;
                                    }
                                    return 0;
                                }))))));


    }
}
