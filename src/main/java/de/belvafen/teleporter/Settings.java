/*
 * Caches four config values in static fields: the teleporter item name, the back item name, the
 * sound switch and the sound. The constructor only schedules the read, five ticks later, because
 * it is called while the Manager is still being built. JoinListener and InteractListener read
 * these names ten ticks after their own construction, so the values are in place by then.
 */
package de.belvafen.teleporter;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.scheduler.BukkitRunnable;

public class Settings {

	private static String teleporter;
	private static String back;
	private static boolean sounds;
	private static Sound sound;
	
	
	public Settings() {
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
					// The '&' codes are translated here so the names equal the display names that
					// InteractListener compares against.
					setTeleporter(ChatColor.translateAlternateColorCodes('&', SystemMain.getManager().getFileManager().getConfigFile().getCfg().getString("teleporter")));
					setBack(ChatColor.translateAlternateColorCodes('&', SystemMain.getManager().getFileManager().getConfigFile().getCfg().getString("back")));
					setSounds(SystemMain.getManager().getFileManager().getConfigFile().getCfg().getBoolean("sounds"));
					// Sound.valueOf throws on an unknown name and ends this task, so the sound
					// stays null; LocationManager checks for null before playing it.
					setSound(Sound.valueOf(SystemMain.getManager().getFileManager().getConfigFile().getCfg().getString("sound")));
				
			}
		}.runTaskLater(SystemMain.getInstance(), 5);
	}
	
	public static void setTeleporter(String teleporter) {
		Settings.teleporter = teleporter;
	}
	public static void setBack(String back) {
		Settings.back = back;
	}
	public static void setSound(Sound sound) {
		Settings.sound= sound;
	}
	public static void setSounds(boolean sounds) {
		Settings.sounds = sounds;
	}
	
	public static String getTeleporter() {
		return teleporter;
	}
	public static String getBack() {
		return back;
	}
	public static Sound getSound() {
		return sound;
	}
	public static boolean isSounds() {
		return sounds;
	}
	
	
	
}
