// Stand-in for Minecraft's registry access handed to command callbacks (intermediary class_7157); holds nothing.
package net.minecraft;

public class class_7157 {
}
