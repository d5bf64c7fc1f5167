/*
 * Keeps every player's balance in one map keyed by UUID, inside an instance that getServerState
 * obtains from the manager under the mod id. method_75 writes the map as a players compound of
 * UUID-string keys, each holding money, and createFromNbt reads that same layout back, so a
 * renamed key must change in both. getPlayerState hands out the live PlayerData for an entity.
 */
package com.lanrara.jcurrency.data;

import com.lanrara.jcurrency.JCurrency;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class CurrencyPersistentState extends class_18 {


	public HashMap<UUID, PlayerData> players = new HashMap<>();

	@Override
	public class_2487 method_75(class_2487 nbt) {
		class_2487 playersNbt = new class_2487();
		players.forEach((uuid, playerData) -> {
			class_2487 playerNbt = new class_2487();
			playerNbt.method_10544("money", playerData.money);
			playersNbt.method_10566(uuid.toString(), playerNbt);
		});

		nbt.method_10566("players", playersNbt);

		return nbt;
	}

	public static PlayerData getPlayerState(class_1309 player) {
		CurrencyPersistentState serverState = getServerState(player.method_37908().method_8503());
		// computeIfAbsent adds a zero balance on first lookup, so callers never get null and their
		// edits stay in the map.
		return serverState.players.computeIfAbsent(player.method_5667(), uuid -> new PlayerData());
	}

	public static CurrencyPersistentState getServerState(MinecraftServer server) {

		class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
		CurrencyPersistentState state =
				persistentStateManager.method_17924(CurrencyPersistentState::createFromNbt, CurrencyPersistentState::new, JCurrency.MODID);
		state.method_80();

		return state;
	}

	public static CurrencyPersistentState createFromNbt(class_2487 tag) {
		CurrencyPersistentState state = new CurrencyPersistentState();

		class_2487 playersNbt = tag.method_10562("players");
		playersNbt.method_10541().forEach(key -> {
			PlayerData playerData = new PlayerData();
			playerData.money = playersNbt.method_10562(key).method_10537("money");
			// UUID.fromString throws IllegalArgumentException for a key that is not a UUID string.
			UUID uuid = UUID.fromString(key);
			state.players.put(uuid, playerData);
		});

		return state;
	}

}
