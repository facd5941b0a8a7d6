/*
 * Bukkit plugin that lets a player rename, add lore to, or strip the item held in the main hand
 * through one command, with reply texts read from config.yml and colored through '&' codes.
 * onEnable copies the bundled defaults into the saved config so that the getString lookups in
 * onCommand find their keys. onCommand resolves the sender to a player, handles the console,
 * permission and help paths, then dispatches on the first argument. Rename and addlore share the
 * MSG field, which is rebuilt from the remaining arguments on each call.
 */
package me.AlraTix.EasyRename;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyRename extends JavaPlugin {
	FileConfiguration config;
	File cfile;

	@Override
	public void onEnable() {
		// copyDefaults(true) followed by saveConfig writes any missing default keys into the
		// plugin's data-folder config.yml, so the message lookups below get values.
		config = getConfig();
		config.options().copyDefaults(true);
		saveConfig();
		// Points at the same config.yml that saveConfig writes.
		cfile = new File(this.getDataFolder(), "config.yml");
	}

	/**
	 * Shared text buffer for rename and addlore, reset to empty before each rebuild, so text from
	 * an earlier command never leaks into the next.
	 */
	String MSG = "";

	/**
	 * Taken once when the plugin object is built; used only to refuse console use.
	 */
	private ConsoleCommandSender console = Bukkit.getConsoleSender();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		boolean isPlayer = false;
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
			isPlayer = true;
		}
			// The console, permission and help checks sit inside this name test; the subcommand
			// branches after it test args[0] directly.
			if (cmd.getName().equalsIgnoreCase("easyrename") || cmd.getName().equalsIgnoreCase("erename")
					|| cmd.getName().equalsIgnoreCase("er")) {
				if (!isPlayer) {
					console.sendMessage(ChatColor.RED + "You may not use this command in console.");
					return true;
				}
				// A denied player gets the NoPerm text and nothing else runs.
				if (!p.hasPermission("easyrename.use")) {
					String NoPerm = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm"));
					p.sendMessage(NoPerm);
					return true;
				}
				// A bare command shows the full help, including the two lines for the bare and
				// help forms that the help subcommand below leaves out.
				if (args.length == 0) {
					p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "*]----------[* "
							+ ChatColor.RESET + ChatColor.GREEN + "" + ChatColor.BOLD + " EasyRename " + ChatColor.GREEN
							+ "" + ChatColor.BOLD + "Help " + ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH
							+ "*]----------[*" + ChatColor.RESET);
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename " + ChatColor.GRAY
							+ "- shows the EasyRename help menu");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename help " + ChatColor.GRAY
							+ "- shows the EasyRename help menu");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename rename " + ChatColor.GRAY
							+ "- renames the item in your hand");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename addlore " + ChatColor.GRAY
							+ "- adds a lore to the item in your hand");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename clearall " + ChatColor.GRAY
							+ "- clears all lores and names off the item in your hand");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename reload " + ChatColor.GRAY
							+ "- reloads the EasyRename config");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "------------------------------");
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "Plugin developed by: ExampleDeveloper");
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "Plugin published by: ExamplePublisher");
					p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "------------------------------");
					return true;
				}
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "*]----------[* "
							+ ChatColor.RESET + ChatColor.GREEN + "" + ChatColor.BOLD + " EasyRename " + ChatColor.GREEN
							+ "" + ChatColor.BOLD + "Help " + ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH
							+ "*]----------[*" + ChatColor.RESET);
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename rename " + ChatColor.GRAY
							+ "- renames the item in your hand");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename addlore " + ChatColor.GRAY
							+ "- adds a lore to the item in your hand");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename clearall " + ChatColor.GRAY
							+ "- clears all lores and names off the item in your hand");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "/easyrename reload " + ChatColor.GRAY
							+ "- reloads the EasyRename config");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "------------------------------");
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "Plugin developed by: ExampleDeveloper");
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "Plugin published by: ExamplePublisher");
					p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "------------------------------");
					return true;
				}
			}
			if (args[0].equalsIgnoreCase("rename")) {
				// With only "rename" given there is no name text, so the RenameCUsage text is sent
				// instead.
				if (args.length == 1) {
					String RenameCUsage = ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("RenameCUsage"));
					p.sendMessage(RenameCUsage);
					return true;
				}
				ItemStack item = p.getInventory().getItemInMainHand();
				// Only an empty hand (AIR) is refused; returning false also lets Bukkit print the
				// command's usage line.
				if (item != null && item.getType().equals(Material.AIR)) {
					String RenameAIR = ChatColor.translateAlternateColorCodes('&', getConfig().getString("RenameAIR"));
					p.sendMessage(RenameAIR);
					return false;
				}
				MSG = "";
				// Joins args[1..] with a trailing space each, e.g. "rename &aIron Blade" builds
				// "&aIron Blade ", which is then color-translated into the display name.
				for (int i = 1; i < args.length; i++) {
					MSG += args[i] + " ";
				}
				ItemMeta itemStackMeta = item.getItemMeta();

				itemStackMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', MSG));
				item.setItemMeta(itemStackMeta);

				// %name is replaced with the raw text before translation, so the confirmation
				// shows the same colors as the new name.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rename").replace("%name", MSG)));

				return true;
			}

			if (args[0].equalsIgnoreCase("addlore")) {
				// With only "addlore" given there is no lore text, so the AddloreCUsage text is
				// sent instead.
				if (args.length == 1) {
					String AddloreCUsage = ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("AddloreCUsage"));
					p.sendMessage(AddloreCUsage);
					return true;
				}
				ItemStack itemStack = p.getInventory().getItemInMainHand();
				if (itemStack != null && itemStack.getType().equals(Material.AIR)) {
					String AddloreAIR = ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("AddloreAIR"));
					p.sendMessage(AddloreAIR);
					return false;
				}

				MSG = "";
				for (int i = 1; i < args.length; i++) {
					MSG += args[i] + " ";
				}

				// "/n" in the text starts a new lore line
				String[] loreLines = MSG.split("/n");
				// New lines are appended after any lore the item already has; an item without lore
				// starts from an empty list.
				List<String> lore = itemStack.getItemMeta().getLore();

				if (lore == null) {
					lore = new ArrayList<>();
				}
				// E.g. "addlore &7first/nsecond" gives MSG "&7first/nsecond ", which splits into
				// "&7first" and "second ", each added as its own colored lore line.
				for (String line : loreLines) {
					lore.add(ChatColor.translateAlternateColorCodes('&', line));
				}

				// The meta is fetched again to receive the combined list, then set back on the
				// stack so the change applies.
				ItemMeta itemStackMeta = itemStack.getItemMeta();
				itemStackMeta.setLore(lore);
				itemStack.setItemMeta(itemStackMeta);

				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Addlore").replace("%lore", MSG)));
				return true;
			}

			if (args[0].equalsIgnoreCase("clearall")) {
				ItemStack item = p.getInventory().getItemInMainHand();
				// The held slot is read before the meta is cleared so the stripped stack can be
				// written back to the same slot.
				int slot = p.getInventory().getHeldItemSlot();

				// Passing null drops the whole meta, removing both the display name and the lore.
				item.setItemMeta(null);

				// put the stripped item back into the held slot
				p.getInventory().setItem(slot, item);
				String ClearAllM = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ClearAllM"));

				p.sendMessage(ClearAllM);
				return true;
			}

			if (args[0].equalsIgnoreCase("reload")) {
				// Rereads config.yml from disk, so later getConfig calls, including the one for
				// the Reload text, see the edited values.
				reloadConfig();
				String Reload = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reload"));

				p.sendMessage(Reload);
				return true;
			}
		// Any unmatched subcommand still returns true, so Bukkit sends no usage text.
		return true;
	}

}
