// Stand-in for Minecraft's living entity (intermediary class_1309): name, UUID, world and max health.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
	private final String name;
	private final UUID uuid;
	private final class_1937 world;
	private final float maxHealth;

	public class_1309(String name, UUID uuid, class_1937 world, float maxHealth) {
		this.name = name;
		this.uuid = uuid;
		this.world = world;
		this.maxHealth = maxHealth;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_1937 method_37908() {
		return world;
	}

	public float method_6063() {
		return maxHealth;
	}
}
