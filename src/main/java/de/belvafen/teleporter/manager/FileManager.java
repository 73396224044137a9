/*
 * Creates and holds the single ConfigFile, so config.yml exists as soon as this object is built.
 */
package de.belvafen.teleporter.manager;

import de.belvafen.teleporter.file.ConfigFile;

public class FileManager {

	private ConfigFile configFile;
	
	public FileManager() {
		setConfigFile(new ConfigFile());
	}
	
	public void setConfigFile(ConfigFile configFile) {
		this.configFile = configFile;
	}
	
	public ConfigFile getConfigFile() {
		return configFile;
	}
}
