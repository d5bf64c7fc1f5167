// Stand-in for Minecraft's NBT compound (intermediary class_2487): longs and compounds by key, with its own small stream form.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {
	private static final byte END = 0, LONG = 4, COMPOUND = 10;
	private final Map<String, Object> entries = new LinkedHashMap<>();

	public void method_10544(String key, long value) {
		entries.put(key, value);
	}

	public void method_10566(String key, class_2487 value) {
		entries.put(key, value);
	}

	public class_2487 method_10562(String key) {
		return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	public Set<String> method_10541() {
		return entries.keySet();
	}

	public long method_10537(String key) {
		return entries.get(key) instanceof Long value ? value : 0;
	}

	/** Each entry as its tag byte, key and value; an end byte closes the compound. */
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : entries.entrySet()) {
			boolean isLong = entry.getValue() instanceof Long;
			out.writeByte(isLong ? LONG : COMPOUND);
			out.writeUTF(entry.getKey());
			if (isLong) {
				out.writeLong((Long) entry.getValue());
			} else {
				((class_2487) entry.getValue()).write(out);
			}
		}
		out.writeByte(END);
	}

	public static class_2487 read(DataInput in) throws IOException {
		class_2487 compound = new class_2487();
		for (byte tag = in.readByte(); tag != END; tag = in.readByte()) {
			String key = in.readUTF();
			compound.entries.put(key, tag == LONG ? (Object) in.readLong() : read(in));
		}
		return compound;
	}
}
