/*
 * Holds the chat prefix and the not-a-player message in static fields; the constructor must run
 * once before any getter is used, or they return null.
 */
package de.belvafen.teleporter;

public class MSG {

	private static String prefix;
	private static String notplayer;
	
	public MSG() {
		setPrefix("§7«§2Teleporter§7» §r");
		setNotplayer(getPrefix() + "§cYou are not a player!");
	}

	public static void setPrefix(String prefix) {
		MSG.prefix = prefix;
	}
	public static void setNotplayer(String notplayer) {
		MSG.notplayer = notplayer;
	}
	
	public static String getPrefix() {
		return prefix;
	}
	public static String getNotplayer() {
		return notplayer;
	}
	
}
