/*
 * Stores named teleport points in locs.yml and caches them in the locs map. setLocation writes the
 * world name, coordinates, yaw and pitch under "locs.<name>", saves the file and updates the
 * cache. teleport reads only from the cache. The constructor loads the saved points and then
 * creates Settings, which schedules the delayed config read.
 */
package de.belvafen.teleporter.manager;

import de.belvafen.teleporter.Settings;
import de.belvafen.teleporter.SystemMain;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationManager {

	public HashMap<String, Location> locs = new HashMap<String, Location>();
	public File file = new File("plugins/" + SystemMain.getInstance().getDescription().getName(), "locs.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public LocationManager() {
		
		load();
		
		new Settings();

	}

	public void setLocation(Location loc, String locName) {

		// Names are lowercased when written and looked up, so "Spawn" and "spawn" refer to the
		// same point.
		locName = locName.toLowerCase();
		cfg.set("locs." + locName + ".W", loc.getWorld().getName());
		cfg.set("locs." + locName + ".X", loc.getX());
		cfg.set("locs." + locName + ".Y", loc.getY());
		cfg.set("locs." + locName + ".Z", loc.getZ());
		cfg.set("locs." + locName + ".YAW", loc.getYaw());
		cfg.set("locs." + locName + ".PITCH", loc.getPitch());

		saveCfg();
		// The cache is updated after the save, so the location is usable right away without a
		// reload.
		locs.put(locName, loc);
	}

	public void teleport(Player p, String locName) {

		locName = locName.toLowerCase();
		// A stored location whose world is not loaded has a null world; it is treated like a
		// missing one.
		if (locs.containsKey(locName) && locs.get(locName).getWorld() != null) {
			p.teleport(locs.get(locName));

			if (Settings.isSounds()) {
				if (Settings.getSound() != null)
					p.playSound(p.getLocation(), Settings.getSound(), 1, 1);
			}

		} else {
			p.sendMessage("§cLocation not exists /tlp setlocation <0-7>!");
		}
	}

	public Location get(String locName) {
		locName = locName.toLowerCase();
		return locs.get(locName);
	}

	public void load() {

		if (!SystemMain.getInstance().getDataFolder().exists()) {
			SystemMain.getInstance().getDataFolder().mkdir();
		}

		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {

			if (cfg.getConfigurationSection("locs") == null)
				return;

			// Keys are taken from the file as they stand, without lowercasing. Names written by
			// setLocation are already lowercase.
			for (String locName : cfg.getConfigurationSection("locs").getKeys(false)) {

				String W = cfg.getString("locs." + locName + ".W");
				double X = cfg.getDouble("locs." + locName + ".X");
				double Y = cfg.getDouble("locs." + locName + ".Y");
				double Z = cfg.getDouble("locs." + locName + ".Z");
				double YAW = cfg.getDouble("locs." + locName + ".YAW");
				double PITCH = cfg.getDouble("locs." + locName + ".PITCH");

				// Bukkit.getWorld returns null for a world that is not loaded; teleport then
				// refuses that location.
				Location loc = new Location(Bukkit.getWorld(W), X, Y, Z);
				loc.setYaw((float) YAW);
				loc.setPitch((float) PITCH);

				locs.put(locName, loc);
			}
		}
	}

	public void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
