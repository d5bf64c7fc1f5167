// Stand-in for Minecraft's text formatting (intermediary class_124).
package net.minecraft;

public enum class_124 {
	/** Yellow. */
	field_1054,
	/** Bold. */
	field_1067,
	/** Green. */
	field_1060
}
