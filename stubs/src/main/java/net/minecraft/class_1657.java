// Stand-in for Minecraft's player (intermediary class_1657): shows messages in chat or on the action bar.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
	public class_1657(String name, UUID uuid, class_1937 world) {
		super(name, uuid, world, 20);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		String where = method_5477().getString() + (overlay ? " action bar" : "");
		method_37908().method_8503().show("[" + where + "] " + message.getString());
	}
}
