// Stand-in for the Minecraft server: its overworld, its players by name and its command manager.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class MinecraftServer {
	/** Every line shown to a player or the console, in order. */
	public final List<String> output = new ArrayList<>();
	private final Map<String, class_3222> players = new HashMap<>();
	private final class_1937 overworld;
	private final class_2170 commands;

	public MinecraftServer(Path folder, class_2170.class_5364 environment) {
		overworld = new class_1937(this, folder);
		commands = new class_2170(environment);
	}

	public class_1937 method_3847(Object key) {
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
