/*
 * Starts the currency mod by registering the pay, money and balance commands and hooking entity
 * deaths so that a killer of type class_3222 earns a random sum. Every balance read or change goes
 * through CurrencyPersistentState.getPlayerState, which returns the live PlayerData kept in the
 * server's shared state. Edits made here and by the commands therefore land on the same objects.
 */
package com.lanrara.jcurrency;

import com.lanrara.jcurrency.commands.BalanceCommand;
import com.lanrara.jcurrency.commands.MoneyCommand;
import com.lanrara.jcurrency.commands.PayCommand;
import com.lanrara.jcurrency.data.CurrencyPersistentState;
import com.lanrara.jcurrency.data.PlayerData;

import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JCurrency implements ModInitializer {
	public static final String MODID = "jcurrency";
	/**
	 * One generator shared by all kill rewards.
	 */
	public static final Random RANDOM = new Random();

	public static class_2960 getIdentifier(String path) {
		return class_2960.method_43902(MODID, path);
	}
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {

		CommandRegistrationCallback.EVENT.register(PayCommand::register);
		CommandRegistrationCallback.EVENT.register(MoneyCommand::register);
		CommandRegistrationCallback.EVENT.register(BalanceCommand::register);

		// Reward players with money for killing non-player mobs, scaled by the mob's max health
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
			// Only kills credited to a class_3222 pay out, and the class_1657 check below skips
			// those victims.
			if (source.method_5529() instanceof class_3222 player) {
				if (entity instanceof class_1657) {
					return;
				}
				// The 2 stays only when max health is NaN, because every other float meets one of
				// the four branches.
				int money = 2;
				float health = entity.method_6063();
				// nextInt's upper bound is exclusive: under 20 max health pays 2 to 9, under 40
				// pays 4 to 19, under 60 pays 6 to 29, and 60 or above pays 10 to 39.
				if (health < 20) money = RANDOM.nextInt(2, 10);
				else if (health < 40) money = RANDOM.nextInt(4, 20);
				else if (health < 60) money = RANDOM.nextInt(6, 30);
				else if (health >= 60) money = RANDOM.nextInt(10, 40);

				player.method_7353(class_2561.method_43470("$" + money)
						.method_27695(class_124.field_1054, class_124.field_1067), true);

				PlayerData playerState = CurrencyPersistentState.getPlayerState(player);
				playerState.money += money;
				// Fetched again after the increment so that the method_80 call inside
				// getServerState comes after the change, not only before it.
				CurrencyPersistentState.getServerState(player.field_13995);
			}
		});
	}
}
