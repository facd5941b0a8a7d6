// Stand-in for the Minecraft server: enables the plugin that plugin.yml names and hands it the typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class MinecraftServer {
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;
	public final Player player;

	public MinecraftServer(String... permissions) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(MinecraftServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		player = new Player(permissions);
		player.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
	}

	public void type(CommandSender sender, String line) {
		String[] words = line.substring(line.startsWith("/") ? 1 : 0).split(" ");
		commands.forEach((name, command) -> {
			// Names and aliases are matched case-sensitively, unlike Bukkit.
			if (name.equals(words[0]) || ((List<?>) command.getOrDefault("aliases", List.of())).contains(words[0])) {
				// The result of onCommand is dropped, while a Bukkit server would show the
				// command's usage from plugin.yml when it returns false.
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		});
	}

	// a line starting with "/" is typed by the player, any other by the console
	public static void main(String[] args) throws ReflectiveOperationException {
		MinecraftServer server = new MinecraftServer(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			server.type(line.startsWith("/") ? server.player : Bukkit.getConsoleSender(), line);
			System.out.println(server.player.getInventory().getItemInMainHand());
		}
	}
}
