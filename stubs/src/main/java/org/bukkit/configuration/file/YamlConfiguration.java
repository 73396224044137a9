// Stands in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * Bukkit's YamlConfiguration has only a no-argument constructor; this one takes the backing
	 * map.
	 */
	public YamlConfiguration(Map<String, Object> values) {
		super(values);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> values = new LinkedHashMap<>();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object loaded = new Yaml().load(in);
				if (loaded instanceof Map)
					values = withStringKeys((Map<?, ?>) loaded);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new YamlConfiguration(values);
	}

	private static Map<String, Object> withStringKeys(Map<?, ?> map) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			values.put(String.valueOf(entry.getKey()), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value);
		}
		return values;
	}
}
