// Stand-in for Minecraft's command manager (intermediary class_2170): a server's dispatcher and its builders.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public class_2170(class_5364 environment) {
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), environment);
	}

	public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	/** Runs a typed command, with or without its leading slash; a syntax error is shown to the source. */
	public int execute(class_2168 source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
			return 0;
		}
	}

	public enum class_5364 {
		ALL,
		DEDICATED,
		INTEGRATED
	}
}
