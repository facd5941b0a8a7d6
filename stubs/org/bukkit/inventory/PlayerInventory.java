// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];

	public ItemStack getItemInMainHand() {
		ItemStack item = items[getHeldItemSlot()];
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public int getHeldItemSlot() {
		return 0;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void removeItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(item);
		if (slot >= 0) {
			items[slot] = null;
		}
	}
}
