// Stands in for the Bukkit server API.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

	final String name;
	final List<String> aliases;

	/**
	 * Drops description and usage, which Bukkit keeps.
	 */
	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
