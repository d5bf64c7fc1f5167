// Stand-in for the Minecraft server: its overworld, players and command manager, and a start that loads
// the mods named by every fabric.mod.json on the class path and reads console lines from standard input.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class MinecraftServer {
	private static final Set<String> LOADED_ENTRYPOINTS = new HashSet<>();
	/** Every line shown to a player or the console, in order. */
	public final List<String> output = new ArrayList<>();
	private final Map<String, class_3222> players = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final class_1937 overworld;
	private final class_2170 commands;

	/** A dedicated server, or with client a client's own server, on the given world folder. */
	public MinecraftServer(Path folder, boolean client) throws Exception {
		runEntrypoints("main");
		if (client) {
			runEntrypoints("client");
		}
		overworld = new class_1937(this, folder);
		commands = new class_2170(client ? class_2170.class_5364.INTEGRATED : class_2170.class_5364.DEDICATED);
	}

	public static void main(String[] args) throws Exception {
		List<String> words = new ArrayList<>(List.of(args));
		boolean client = words.remove("--client");
		String folder = words.isEmpty() ? "world" : words.get(0);
		MinecraftServer server = new MinecraftServer(Path.of(folder), client);
		server.show("[Server] Started " + (client ? "a client's" : "a dedicated") + " server on world folder " + folder);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line);
			} catch (NumberFormatException e) {
				server.show("[Server] error: neither an online player nor a number: " + line);
			}
		}
		server.stop();
	}

	// Once per process, as the real loader does: every class named under that entrypoint in each fabric.mod.json.
	private static void runEntrypoints(String kind) throws Exception {
		if (!LOADED_ENTRYPOINTS.add(kind)) {
			return;
		}
		for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonArray classes = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind);
				for (JsonElement name : classes == null ? new JsonArray() : classes) {
					Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
					if (entrypoint instanceof ModInitializer mod) {
						mod.onInitialize();
					} else {
						((ClientModInitializer) entrypoint).onInitializeClient();
					}
				}
			}
		}
	}

	/** One console line: join NAME, op NAME, NAME /COMMAND, /COMMAND, or KILLER kills VICTIM. */
	public void console(String line) {
		String[] words = line.trim().split(" +", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (words[0].startsWith("/")) {
			commands.execute(new class_2168(this, null, 4), line.trim());
		} else if (words[0].equals("join")) {
			players.put(rest, new class_3222(this, rest));
			show("[Server] " + rest + " joined the game");
		} else if (words[0].equals("op")) {
			ops.add(rest);
			show("[Server] Made " + rest + " a server operator");
		} else if (rest.startsWith("kills ")) {
			String dead = rest.substring(6);
			class_1309 victim = players.containsKey(dead) ? player(dead)
					: new class_1309("Mob", UUID.randomUUID(), overworld, Float.parseFloat(dead));
			class_1309 killer = players.containsKey(words[0]) ? player(words[0])
					: new class_1309(words[0], UUID.randomUUID(), overworld, 20);
			ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(victim, new class_1282(killer));
		} else if (rest.startsWith("/") && players.containsKey(words[0])) {
			commands.execute(new class_2168(this, player(words[0]), ops.contains(words[0]) ? 4 : 0), rest);
		} else {
			show("[Server] error: Unknown console line, or no player of that name: " + line);
		}
	}

	/** Writes the saved data to the world folder. */
	public void stop() throws IOException {
		overworld.method_17983().save();
		show("[Server] Saved the world and stopped");
	}

	public class_1937 method_3847(class_2960 key) {
		return key == class_1937.field_25179 ? overworld : null;
	}

	public class_3222 player(String name) {
		return players.get(name);
	}

	public void show(String line) {
		output.add(line);
		System.out.println(line);
	}
}
