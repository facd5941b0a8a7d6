// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Path file;
	private boolean copyDefaults;

	// defaults that the plugin ships, values from the file where there is one
	public FileConfiguration(InputStream defaults, Path file) {
		this.defaults = new Yaml().load(defaults);
		this.file = file;
		try {
			if (Files.exists(file)) {
				values.putAll(new Yaml().load(Files.readString(file)));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public String getString(String path) {
		// Keys are looked up only at top level, whereas Bukkit also follows dotted paths into
		// nested sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void save() {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		all.putAll(values);
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(all));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
