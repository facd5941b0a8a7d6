// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	/**
	 * Only 36 slots, without armour or off-hand slots.
	 */
	private final ItemStack[] items = new ItemStack[36];
	public int heldItemSlot;

	public ItemStack getItemInMainHand() {
		ItemStack item = items[getHeldItemSlot()];
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
