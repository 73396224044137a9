// Stands in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Concrete here; Bukkit's Inventory is an interface.
 */
public class Inventory {

	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setContents(ItemStack[] items) {
		for (int i = 0; i < slots.length; i++)
			setItem(i, i < items.length ? items[i] : null);
	}
}
