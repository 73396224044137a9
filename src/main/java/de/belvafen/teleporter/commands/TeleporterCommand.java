/*
 * Handles the /teleporter command (alias tlp), which stores a player's current position as a named
 * location. Players with teleporter.setup can run "setlocation <name>". Other players get a credit
 * message and a sound, and senders that are not players get the not-a-player message.
 */
package de.belvafen.teleporter.commands;

import de.belvafen.teleporter.MSG;
import de.belvafen.teleporter.SystemMain;

import java.util.Arrays;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleporterCommand extends Command{
	
	public TeleporterCommand() {
		super("teleporter", "", "", Arrays.asList("tlp"));
	}

	@Override
	public boolean execute(CommandSender s, String label, String[] a) {
		if (s instanceof Player) {
			Player p = (Player) s;
			if(p.hasPermission("teleporter.setup")) {
				// For example, "/tlp setlocation 3" gives a = ["setlocation", "3"] and stores the
				// location under "3". Any name is accepted, but the menu can only reach names 0 to
				// 7, because it teleports by the held slot index.
				if(a.length == 2) {
					if(a[0].equalsIgnoreCase("setlocation")) {
						SystemMain.getManager().getLocationManager().setLocation(p.getLocation(), a[1]);
						p.sendMessage(MSG.getPrefix()+"§aLocation §7"+a[1]+" §aset!");
					} else {
						sendHelp(p);
					}
				} else {
					sendHelp(p);
				}
			} else {
				p.sendMessage(MSG.getPrefix()+"§7Plugin coded by §bJaneDoe(DEV)");
				p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
			}
		} else {
			s.sendMessage(MSG.getNotplayer());
		}
		return false;
	}

	public void sendHelp(Player p) {
		p.sendMessage("   §8- = §aTeleporter §8= -");
		p.sendMessage("§7/tlp setlocation <0-7>");
		p.sendMessage("   §8- = §aTeleporter §8= -");
	}
	
}
