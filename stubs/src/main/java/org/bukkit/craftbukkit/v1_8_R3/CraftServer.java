// Stands in for a CraftBukkit 1.8.8 server: loads plugins/*.jar, ticks, fires events, runs commands and typed lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {

	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final CommandMap commandMap = new CommandMap();
	private final CommandSender console = message -> System.out.println(message);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long currentTick;

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, CraftServer.class.getClassLoader());
			URL description = loader.findResource("plugin.yml");
			if (description != null)
				server.enable(description, loader);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			Scanner in = new Scanner(System.in, "UTF-8");
			while (in.hasNextLine())
				lines.add(in.nextLine());
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			long next = System.currentTimeMillis() + 50;
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (!server.handle(line)) {
					server.stop();
					return;
				}
			}
			server.tick();
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}

	public void enable(URL descriptionFile, ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.setDescription(description);
		plugin.onEnable();
		plugins.add(plugin);
		System.out.println("Enabled " + description.getName());
	}

	/**
	 * Only calls onDisable on each plugin; it does not unload plugins, cancel pending tasks or
	 * kick players.
	 */
	public void stop() {
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}

	public void tick() {
		currentTick++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet())) {
			if (task.getValue() <= currentTick) {
				tasks.remove(task.getKey());
				try {
					task.getKey().run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void runTaskLater(Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}

	/**
	 * Reads one typed line instead of network traffic: "/cmd" runs as the console, "NAME /cmd" as
	 * that player, and join, move, hold, click, quit and inv drive a player; only "stop" returns
	 * false.
	 */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (line.startsWith("/")) {
				commandMap.dispatch(console, line.substring(1));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				commandMap.dispatch(players.get(words[0]), line.substring(line.indexOf('/') + 1));
			} else if (words[0].equals("stop")) {
				return false;
			} else if (words[0].equals("join")) {
				// A name that joined before gets the same Player object back, with its inventory,
				// unlike a real server, which makes a new player object on each login.
				Player player = players.computeIfAbsent(words[1], name -> new Player(name, words.length > 2 && words[2].equals("op"), new Location(world, 0.5, 64, 0.5)));
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else {
				Player player = players.get(words[1]);
				PlayerInventory inventory = player.getInventory();
				if (words[0].equals("move")) {
					Location location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
					if (words.length > 6) {
						location.setYaw(Float.parseFloat(words[5]));
						location.setPitch(Float.parseFloat(words[6]));
					}
					player.setLocation(location);
				} else if (words[0].equals("hold")) {
					inventory.setHeldItemSlot(Integer.parseInt(words[2]));
				} else if (words[0].equals("click")) {
					ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
					pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item));
				} else if (words[0].equals("quit")) {
					pluginManager.callEvent(new PlayerQuitEvent(player));
				} else if (words[0].equals("inv")) {
					Location l = player.getLocation();
					player.sendMessage("at " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch() + ", holding slot " + inventory.getHeldItemSlot());
					ItemStack[] contents = inventory.getContents();
					for (int i = 0; i < contents.length; i++) {
						if (contents[i] != null)
							player.sendMessage("slot " + i + " " + contents[i].getType() + " " + contents[i].getItemMeta().getDisplayName());
					}
				} else {
					System.out.println("Unknown line: " + line);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return true;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public CommandMap getCommandMap() {
		return commandMap;
	}
	public Player getPlayer(UUID id) {
		return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
	}
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
}
