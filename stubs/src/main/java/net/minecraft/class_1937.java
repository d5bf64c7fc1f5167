// Stand-in for Minecraft's world (intermediary class_1937): its server and its saved-data manager.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
	/** The overworld's key. */
	public static final class_2960 field_25179 = class_2960.method_43902("minecraft", "overworld");

	private final MinecraftServer server;
	private final class_26 savedData;

	public class_1937(MinecraftServer server, Path folder) {
		this.server = server;
		this.savedData = new class_26(folder.resolve("data"));
	}

	public MinecraftServer method_8503() {
		return server;
	}

	public class_26 method_17983() {
		return savedData;
	}
}
