// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private String name;
	private List<String> lore;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	// a copy, as on the server: a change counts once it is handed to setItemMeta
	public ItemMeta getItemMeta() {
		// Bukkit gives null for AIR; this never does.
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore == null ? null : new ArrayList<>(lore));
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		name = meta == null ? null : meta.getDisplayName();
		lore = meta == null ? null : meta.getLore();
	}

	@Override
	public String toString() {
		return type + " name=" + name + " lore=" + lore;
	}
}
