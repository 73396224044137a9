/*
 * Loads config.yml from the plugin data folder. If the file is missing, it writes the defaults:
 * the item names, the compass slot, the sound settings and eight menu entries with keys 0 to 7.
 * The field initializers load cfg before the constructor runs, so the defaults are set on that
 * same object and getCfg sees them without reloading.
 */
package de.belvafen.teleporter.file;

import de.belvafen.teleporter.SystemMain;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile {

	private File file = new File(SystemMain.getInstance().getDataFolder(), "config.yml");
	private FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public ConfigFile() {
		create();
	}

	private void create() {
		// The data folder has to exist before createNewFile, which would otherwise fail with an
		// IOException.
		if (!SystemMain.getInstance().getDataFolder().exists())
			SystemMain.getInstance().getDataFolder().mkdir();
		if (!file.exists()) {
			try {
				file.createNewFile();
				
				//Set DEFAULT String
				
				cfg.set("teleporter", "&f&oTeleporter");
				cfg.set("back", "&f&oZurück");
				cfg.set("slot", 0);
				cfg.set("sounds", true);
				cfg.set("sound", "ENDERMAN_TELEPORT");
				
				// Each id has the form "material:data", which InteractListener splits on the
				// colon; "0:0" is air, so that slot stays empty and its name is ignored.
				cfg.set("0.id", "322:0");
				cfg.set("0.name", "&6Spawn");
				cfg.set("1.id", "0:0");
				cfg.set("1.name", "");
				cfg.set("2.id", "0:0");
				cfg.set("2.name", "");
				cfg.set("3.id", "0:0");
				cfg.set("3.name", "");
				cfg.set("4.id", "0:0");
				cfg.set("4.name", "");
				cfg.set("5.id", "0:0");
				cfg.set("5.name", "");
				cfg.set("6.id", "0:0");
				cfg.set("6.name", "");
				cfg.set("7.id", "0:0");
				cfg.set("7.name", "");
				
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public FileConfiguration getCfg() {
		return cfg;
	}
}
