/*
 * Puts a compass named with the configured teleporter name into each joining player's configured
 * slot. That name is what InteractListener checks to open the menu. The item and slot are built
 * ten ticks after construction, once Settings has loaded. Until then, slot is 0 and itemStack is
 * null.
 */
package de.belvafen.teleporter.listener;

import de.belvafen.teleporter.Settings;
import de.belvafen.teleporter.SystemMain;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class JoinListener implements Listener{

		int slot;
		ItemStack itemStack;
		
	
		public JoinListener() {
			
			new BukkitRunnable() {
				
				@Override
				public void run() {
					
					slot = SystemMain.getManager().getFileManager().getConfigFile().getCfg().getInt("slot");
			
					itemStack = new ItemStack(Material.COMPASS);
					ItemMeta itemMeta = itemStack.getItemMeta();
					itemMeta.setDisplayName(Settings.getTeleporter());
					itemStack.setItemMeta(itemMeta);
					
				}
			}.runTaskLater(SystemMain.getInstance(), 10);
		}
		
		
		@EventHandler
		public void onJoin(PlayerJoinEvent e) {
			
			Player p = e.getPlayer();
			p.getInventory().setItem(slot, itemStack);
		}
	
	
}
