// Stands in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;

	/**
	 * Bukkit's JavaPlugin has no such public setter.
	 */
	public void setDescription(PluginDescriptionFile description) {
		this.description = description;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public void onEnable() {
	}
	public void onDisable() {
	}
}
