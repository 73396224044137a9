// Stands in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final String name;
	private final String main;

	/**
	 * Missing name or main gives "null"; Bukkit throws.
	 */
	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> values = new Yaml().load(stream);
		name = String.valueOf(values.get("name"));
		main = String.valueOf(values.get("main"));
	}

	public String getName() {
		return name;
	}
	public String getMain() {
		return main;
	}
}
