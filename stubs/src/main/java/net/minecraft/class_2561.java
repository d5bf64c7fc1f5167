// Stand-in for Minecraft's text (intermediary class_2561): a literal string and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Formats only pile up here; Minecraft's text merges them into style.
 */
public class class_2561 {
	private final String string;
	public final List<class_124> formatting = new ArrayList<>();

	private class_2561(String string) {
		this.string = string;
	}

	public static class_2561 method_43470(String string) {
		return new class_2561(string);
	}

	public class_2561 method_27695(class_124... formattings) {
		formatting.addAll(Arrays.asList(formattings));
		return this;
	}

	public class_2561 method_27692(class_124 formatting) {
		return method_27695(formatting);
	}

	public String getString() {
		return string;
	}
}
