/*
 * Swaps a player's inventory for a nine-slot teleport menu and restores it afterwards. The inv map
 * holds each player's saved contents while their menu is open, and an entry in it is what marks
 * the menu as open. A right-click with the teleporter item opens the menu. A click with the back
 * item, or with a menu item that teleports, calls close. Quitting and plugin shutdown also call
 * close, so the saved contents are put back.
 */
package de.belvafen.teleporter.listener;

import de.belvafen.teleporter.Settings;
import de.belvafen.teleporter.SystemMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class InteractListener implements Listener {

	private HashMap<UUID, ItemStack[]> inv = new HashMap<>();
	/**
	 * This is a template only: slots 0 to 7 are filled from config and slot 8 holds the back item;
	 * its contents are copied into the player's inventory.
	 */
	private Inventory nav = Bukkit.createInventory(null, 9, "Inventory");

	public InteractListener() {

		// Building the menu is delayed ten ticks, so Settings (five ticks) has already set the
		// back name used in register.
		new BukkitRunnable() {

			@Override
			public void run() {

				register();

			}
		}.runTaskLater(SystemMain.getInstance(), 10);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Any NullPointerException ends handling without action, for example a click with an empty
		// hand or with an item that has no meta.
		try {
			Player p = e.getPlayer();

			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (e.getItem().getItemMeta().getDisplayName().equals(Settings.getTeleporter())) {
					// The contents are saved before they are replaced; the later close puts this
					// array back.
					inv.put(p.getUniqueId(), p.getInventory().getContents());
					p.getInventory().setContents(nav.getContents());
					p.updateInventory();
				} else if (e.getItem().getItemMeta().getDisplayName().equals(Settings.getBack())) {
					close(p);
				} else {
					// Only a player whose menu is open teleports; the event is cancelled so the
					// menu item is not used normally.
					if (inv.containsKey(p.getUniqueId())) {
						e.setCancelled(true);
						if (e.getItem() != null) {

							// The location name is the held slot index: holding slot 3 teleports
							// to the location "3".
							SystemMain.getManager().getLocationManager().teleport(p,
									String.valueOf(p.getInventory().getHeldItemSlot()));

							close(p);
						}
					}
				}
			}
		} catch (NullPointerException e2) {
		}

	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (inv.containsKey(e.getPlayer().getUniqueId()))
			close(e.getPlayer());
	}

	/**
	 * Gives every open menu's saved contents back, so none is lost when the plug-in stops.
	 */
	public void closeAll() {
		// The keys are copied first because close removes entries from inv while the loop runs.
		for (UUID id : new ArrayList<>(inv.keySet()))
			close(Bukkit.getPlayer(id));
	}

	private void close(Player p) {

		p.getInventory().setContents(inv.get(p.getUniqueId()));
		p.updateInventory();
		// Selecting slot 0 after the restore is a fixed choice, not the slot the player held
		// before.
		p.getInventory().setHeldItemSlot(0);
		// Removing the entry last means the menu counts as closed only once the restore has been
		// done.
		inv.remove(p.getUniqueId());
	}

	private void register() {
		// For example, the default "322:0" for slot 0 gives material id 322 with data value 0,
		// named from "0.name" after '&' codes are translated.
		for (int i = 0; i < 8; i++) {

			String[] item = SystemMain.getManager().getFileManager().getConfigFile().getCfg().getString(i + ".id")
					.split(":");

			int data = Integer.valueOf(item[1]);

			ItemStack itemStack = new ItemStack(Material.getMaterial(Integer.valueOf(item[0])), 1, (short) data);

			ItemMeta itemMeta = itemStack.getItemMeta();

			String display = SystemMain.getManager().getFileManager().getConfigFile().getCfg().getString(i + ".name");

			// Air is placed as a plain item, because it cannot carry a display name.
			if (Material.getMaterial(Integer.valueOf(item[0])).equals(Material.AIR)) {
				nav.setItem(i, new ItemStack(Material.AIR));
			} else {
				itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', display));
				itemStack.setItemMeta(itemMeta);
				nav.setItem(i, itemStack);
			}
		}

		// BACKITEM

		ItemStack itemStack = new ItemStack(Material.SLIME_BALL);
		ItemMeta itemMeta = itemStack.getItemMeta();
		// The name must match Settings.getBack exactly, because onInteract recognises the back
		// item by its display name.
		itemMeta.setDisplayName(Settings.getBack());
		itemStack.setItemMeta(itemMeta);

		nav.setItem(8, itemStack);
	}

}
