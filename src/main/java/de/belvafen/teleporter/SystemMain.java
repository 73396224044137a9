/*
 * Plugin entry point, which builds the shared state and wires the listeners and the command. The
 * order in onEnable matters: the instance must be set first, because the ConfigFile and
 * LocationManager field initializers call getInstance. MSG must be filled before any command
 * message is sent.
 */
package de.belvafen.teleporter;

import de.belvafen.teleporter.commands.TeleporterCommand;
import de.belvafen.teleporter.listener.InteractListener;
import de.belvafen.teleporter.listener.JoinListener;
import de.belvafen.teleporter.manager.Manager;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SystemMain extends JavaPlugin{

	private static SystemMain instance;
	private static Manager manager;
	private InteractListener interactListener;
	
	@Override
	public void onEnable() {
		
		setInstance(this);
		new MSG();
		setManager(new Manager());
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		// The listener is kept in a field so that onDisable can hand back the inventories of any
		// open menus.
		pm.registerEvents(interactListener = new InteractListener(), this);
		
		CraftServer s = (CraftServer)Bukkit.getServer();
		// The command is added straight to the server's command map under this fallback prefix,
		// instead of being declared in plugin.yml.
		s.getCommandMap().register("pbbl", new TeleporterCommand());
	}
	
	@Override
	public void onDisable() {
		interactListener.closeAll();
	}

	public static void setInstance(SystemMain instance) {
		SystemMain.instance = instance;
	}
	public static void setManager(Manager manager) {
		SystemMain.manager = manager;
	}
	
	public static SystemMain getInstance() {
		return instance;
	}
	public static Manager getManager() {
		return manager;
	}
	
}
