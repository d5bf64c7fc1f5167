// Stand-in for Minecraft's saved data (intermediary class_18): written by its manager when marked dirty.
package net.minecraft;

public abstract class class_18 {
	boolean dirty;

	public abstract class_2487 method_75(class_2487 nbt);

	public void method_80() {
		dirty = true;
	}
}
