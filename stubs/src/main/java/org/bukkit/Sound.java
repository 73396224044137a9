// Stands in for the Bukkit server API.
package org.bukkit;

public enum Sound {
	FIREWORK_BLAST, ENDERMAN_TELEPORT
}
