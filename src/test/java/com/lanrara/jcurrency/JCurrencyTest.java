/*
 * Every test starts from a fresh server on its own temporary world folder, where Alice joins as an
 * operator and Bob is set to $10 through the admin command. Tests feed console lines through run,
 * compare the newest lines of the server's output list through tail, and read stored money
 * straight from the mod's persistent state.
 */
package com.lanrara.jcurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrara.jcurrency.data.CurrencyPersistentState;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in server, with the mod loaded from fabric.mod.json, through its console lines.
 */
class JCurrencyTest {
	@TempDir
	Path world;
	MinecraftServer server;

	@BeforeEach
	void start() throws Exception {
		// false makes a dedicated server; entrypoints load only once per process, so every later
		// server in a run relies on the listeners the first one registered.
		server = new MinecraftServer(world, false);
		run("join Alice", "op Alice", "join Bob", "Alice /jcurrency Bob set 10");
	}

	void run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
	}

	/**
	 * Takes the last count lines; a count above the output's size throws.
	 */
	List<String> tail(int count) {
		return server.output.subList(server.output.size() - count, server.output.size());
	}

	long balance(String name) {
		return CurrencyPersistentState.getPlayerState(server.player(name)).money;
	}

	@Test
	void balanceAndBalShowOwnMoney() {
		run("Alice /balance", "Bob /bal");
		assertEquals(List.of("[Alice] You have $0", "[Bob] You have $10"), tail(2));
	}

	@Test
	void payMovesTheWholeBalanceAndTellsBoth() {
		run("Bob /pay Alice 10");
		assertEquals(List.of("[Bob] You paid 10 to Alice", "[Alice] Bob has paid you $10"), tail(2));
		assertEquals(0, balance("Bob"));
		assertEquals(10, balance("Alice"));
	}

	@Test
	void payRefusalsLeaveBalances() {
		run("Bob /pay Alice 11", "Bob /pay Alice 0", "Bob /pay Carol 1", "/pay Bob 1");
		// One error per line, in order: 11 exceeds Bob's 10, 0 fails the minimum of 1, Carol never
		// joined, and the console has no player.
		assertEquals(List.of("[Bob] error: You do not have sufficient funds!",
				"[Bob] error: Integer must not be less than 1, found 0", "[Bob] error: No player was found",
				"[Server] error: A player is required to run this command here"), tail(4));
		assertEquals(10, balance("Bob"));
		assertEquals(0, balance("Alice"));
	}

	@Test
	void adminTreeChangesAndReports() {
		run("Alice /jcurrency Bob add 5", "Alice /jcurrency Bob remove 2", "Alice /jcurrency Alice give 3 Bob",
				"Alice /jcurrency Bob get");
		// Six lines back reaches the setup's set message; Bob ends at 10 + 5 - 2 - 3 = 10.
		assertEquals(List.of("[Alice] Set Bob's money to $10", "[Alice] Added $5 to Bob", "[Alice] Removed $2 from Bob",
				"[Alice] Paid $3 to Alice from Bob", "[Alice] Bob has paid you $3", "[Alice] Bob has $10"), tail(6));
		assertEquals(3, balance("Alice"));
	}

	@Test
	void adminTreeRefusals() {
		run("Bob /jcurrency Alice get", "Alice /jcurrency Alice give 11 Bob");
		assertEquals(List.of("[Bob] error: Unknown or incomplete command at 'jcurrency'",
				"[Alice] error: Bob does not have sufficient funds!"), tail(2));
		assertEquals(10, balance("Bob"));
		assertEquals(0, balance("Alice"));
	}

	@Test
	void killRewardStaysInItsMaxHealthBand() {
		int[][] bands = {{19, 2, 9}, {20, 4, 19}, {40, 6, 29}, {60, 10, 39}, {61, 10, 39}};
		long total = 0;
		for (int[] band : bands) {
			for (int i = 0; i < 50; i++) {
				run("Alice kills " + band[0]);
				String line = tail(1).get(0);
				assertTrue(line.startsWith("[Alice action bar] $"), line);
				// 20 is the length of the prefix checked above, so only the digits remain.
				int money = Integer.parseInt(line.substring(20));
				assertTrue(money >= band[1] && money <= band[2], band[0] + ": " + line);
				total += money;
			}
		}
		assertEquals(total, balance("Alice"));
	}

	@Test
	void playerVictimOrMobKillerPaysNothing() {
		run("Alice kills Bob", "zombie kills 10");
		assertTrue(server.output.stream().noneMatch(line -> line.contains("action bar")));
		assertEquals(0, balance("Alice"));
	}

	@Test
	void balancesSurviveRestart() throws Exception {
		// Stopping writes dirty saved data; the new server starts with no players, so Bob must
		// join again.
		server.stop();
		server = new MinecraftServer(world, false);
		run("join Bob", "Bob /bal");
		assertEquals("[Bob] You have $10", tail(1).get(0));
	}

	@Test
	void clientServerRunsCommands() throws Exception {
		// The setup server is never stopped, so its $10 is not saved before this one reads the
		// folder.
		server = new MinecraftServer(world, true);
		run("join Bob", "Bob /bal");
		assertEquals("[Bob] You have $0", tail(1).get(0));
	}

	@Test
	void identifierIsInModNamespace() {
		assertEquals("jcurrency:x", JCurrency.getIdentifier("x").toString());
	}
}
