// Stand-in for the Bukkit API: a YAML file read by dotted paths
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	private final Object root;
	
	public FileConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			this.root = new Yaml().load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	// Walks the maps along a path such as messages.error-no-requests
	private Object get(String path) {
		Object value = this.root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}
	
	public String getString(String path) {
		Object value = this.get(path);
		return value == null ? null : value.toString();
	}
	
	public int getInt(String path) {
		// No jar defaults here, unlike Bukkit.
		return this.get(path) instanceof Number number ? number.intValue() : 0;
	}

}
