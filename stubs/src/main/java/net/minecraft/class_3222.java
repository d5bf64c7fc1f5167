// Stand-in for Minecraft's server player (intermediary class_3222): an offline-mode player on one server.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;

	public class_3222(MinecraftServer server, String name) {
		super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)),
				server.method_3847(class_1937.field_25179));
		field_13995 = server;
	}
}
