// Stand-in for Minecraft's saved-data manager (intermediary class_26): states kept as <folder>/<id>.dat.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
	private final Path folder;
	private final Map<String, class_18> states = new HashMap<>();

	public class_26(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
		return (T) states.computeIfAbsent(id, key -> {
			Path file = folder.resolve(id + ".dat");
			if (!Files.exists(file)) {
				return create.get();
			}
			try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
				return read.apply(class_2487.read(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	/** Writes every dirty state to its file. */
	public void save() throws IOException {
		Files.createDirectories(folder);
		for (Map.Entry<String, class_18> entry : states.entrySet()) {
			if (entry.getValue().dirty) {
				try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) {
					// Unlike Minecraft, which writes gzip-compressed NBT under a data key, this
					// writes its own bare uncompressed stream.
					entry.getValue().method_75(new class_2487()).write(out);
				}
				entry.getValue().dirty = false;
			}
		}
	}
}
