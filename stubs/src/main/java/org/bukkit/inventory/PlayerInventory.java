// Stands in for the Bukkit server API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private int heldItemSlot;

	public PlayerInventory() {
		super(36);
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}
}
