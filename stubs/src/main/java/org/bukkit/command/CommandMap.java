// Stands in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CommandMap {

	private final HashMap<String, Command> commands = new HashMap<>();

	public void register(String fallbackPrefix, Command command) {
		List<String> labels = new ArrayList<>(command.aliases);
		labels.add(command.name);
		for (String label : labels) {
			commands.put(label.toLowerCase(), command);
			commands.put((fallbackPrefix + ":" + label).toLowerCase(), command);
		}
	}

	/**
	 * Returns nothing, unlike Bukkit's dispatch, which reports whether a command was found.
	 */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
