// Stands in for the Bukkit server API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final UUID uniqueId = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	public Location getLocation() {
		return location;
	}

	/**
	 * Any permission name gives op here; Bukkit checks the named node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void updateInventory() {
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only prints the sound; the other arguments are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public void teleport(Location location) {
		sendMessage("teleported to " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
		setLocation(location);
	}
}
