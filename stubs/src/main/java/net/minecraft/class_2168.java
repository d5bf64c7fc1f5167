// Stand-in for Minecraft's command source (intermediary class_2168): a player or the console, with a permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
	final MinecraftServer server;
	private final class_3222 player;
	private final int level;

	/** player is null for the console. */
	public class_2168(MinecraftServer server, class_3222 player, int level) {
		this.server = server;
		this.player = player;
		this.level = level;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return player;
	}

	public void method_45068(class_2561 message) {
		if (player != null) {
			player.method_7353(message, false);
		} else {
			server.show("[Server] " + message.getString());
		}
	}

	public void method_9213(class_2561 message) {
		method_45068(class_2561.method_43470("error: " + message.getString()));
	}
}
