// Stand-in for Brigadier's CommandDispatcher: walks a typed command word by word through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		ArgumentBuilder<S, ?> node = root;
		// Words split on any run of spaces here, while Brigadier reads the input with a string
		// reader and expects single spaces between arguments.
		for (String word : input.trim().split(" +")) {
			node = child(node, word, context);
		}
		if (node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return node.command.run(context);
	}

	// A visible literal matching the word wins, else the first visible argument whose type parses it.
	private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word, CommandContext<S> context) throws CommandSyntaxException {
		for (ArgumentBuilder<S, ?> child : node.children) {
			if (child.type == null && child.name.equals(word) && child.requirement.test(context.getSource())) {
				return child;
			}
		}
		CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
		for (ArgumentBuilder<S, ?> child : node.children) {
			if (child.type != null && child.requirement.test(context.getSource())) {
				try {
					context.arguments.put(child.name, child.type.parse(word));
					return child;
				} catch (CommandSyntaxException e) {
					error = e;
				}
			}
		}
		throw error;
	}
}
