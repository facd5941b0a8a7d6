// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String permission) {
		// Only the names passed in count; Bukkit also grants permissions through defaults and
		// operator status.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
