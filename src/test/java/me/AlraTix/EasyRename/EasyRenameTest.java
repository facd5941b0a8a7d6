/*
 * Runs the plugin end to end on the stub server. start must come first: it deletes the saved
 * config, enables the plugin, and gives a player holding a diamond sword in slot 0 the listed
 * permissions. player() types a command and returns just its printed messages, with section signs
 * shown as '&'. held() reads the held item's name and lore.
 */
package me.AlraTix.EasyRename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.MinecraftServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class EasyRenameTest {
	/**
	 * Where the stub JavaPlugin keeps the config; deleting it in start makes each enable write the
	 * defaults afresh.
	 */
	private final File config = new File("plugins/EasyRename/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private MinecraftServer server;

	/**
	 * The config is deleted before the server is built, because its constructor enables the
	 * plugin. Output is captured only afterwards, so messages printed during enable are not in
	 * out.
	 */
	private void start(String... permissions) throws Exception {
		config.delete();
		server = new MinecraftServer(permissions);
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	private String player(String line) throws Exception {
		out.reset();
		server.type(server.player, line);
		// Example: a printed section-sign-a Renamed comes back as &aRenamed, matching the colour
		// codes in the expectations.
		return out.toString("UTF-8").replace('\u00a7', '&');
	}

	private ItemMeta held() {
		return server.player.getInventory().getItemInMainHand().getItemMeta();
	}

	@Test
	public void enableWritesEveryDefaultMessage() throws Exception {
		start();
		// Parsed maps are compared, so key order and YAML layout do not matter.
		Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		assertEquals(defaults, new Yaml().load(new FileInputStream(config)));
	}

	@Test
	public void helpThroughTheCommandAndItsAliases() throws Exception {
		start("easyrename.use");
		for (String line : new String[] { "/easyrename", "/easyrename help", "/erename", "/er" }) {
			// The line is the failure message, naming the alias that failed.
			assertTrue(line, player(line).contains("reloads the EasyRename config"));
		}
	}

	@Test
	public void renameNamesTheHeldItemInColour() throws Exception {
		start("easyrename.use");
		// The expected text ends with a space after the last word, and the stored name holds the
		// translated colour code.
		assertEquals("&aRenamed to &6Big Sword \n", player("/er rename &6Big Sword"));
		assertEquals("\u00a76Big Sword ", held().getDisplayName());
	}

	@Test
	public void addloreAppendsLinesSplitAtSlashN() throws Exception {
		start("easyrename.use");
		// The literal /n splits one argument into two lore lines; the next call appends a third.
		player("/erename addlore &bone/ntwo");
		assertEquals("&aAdded lore three \n", player("/erename addlore three"));
		assertEquals(Arrays.asList("\u00a7bone", "two ", "three "), held().getLore());
	}

	@Test
	public void usageAndEmptyHandMessages() throws Exception {
		start("easyrename.use");
		assertEquals("&cUsage: /easyrename rename <name>\n", player("/er rename"));
		assertEquals("&cUsage: /easyrename addlore <lore>\n", player("/er addlore"));
		// An empty slot reads back as an AIR stack, which counts as holding nothing.
		server.player.getInventory().setItem(0, null);
		assertEquals("&cHold an item to rename it.\n", player("/er rename x"));
		assertEquals("&cHold an item to add lore.\n", player("/er addlore x"));
	}

	@Test
	public void clearallStripsTheItemInTheHeldSlot() throws Exception {
		start("easyrename.use");
		player("/er rename x");
		player("/er addlore y");
		assertEquals("&aName and lore cleared.\n", player("/easyrename clearall"));
		assertEquals(Material.DIAMOND_SWORD, server.player.getInventory().getItemInMainHand().getType());
		assertNull(held().getDisplayName());
		assertNull(held().getLore());
		// Clearing in slot 1 must leave slot 0's sword in place.
		server.player.getInventory().setItem(1, new ItemStack(Material.DIAMOND_SWORD));
		server.player.getInventory().heldItemSlot = 1;
		player("/er clearall");
		server.player.getInventory().heldItemSlot = 0;
		assertEquals(Material.DIAMOND_SWORD, server.player.getInventory().getItemInMainHand().getType());
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		start("easyrename.use");
		// Only the Reload key is written, and reload must pick it up from disk.
		Files.writeString(config.toPath(), "Reload: '&bReloaded!'\n");
		assertEquals("&bReloaded!\n", player("/er reload"));
	}

	@Test
	public void withoutPermissionTheItemIsLeftAsItWas() throws Exception {
		start();
		assertEquals("&cYou do not have permission.\n", player("/er rename x"));
		assertNull(held().getDisplayName());
	}

	@Test
	public void theConsoleIsRefused() throws Exception {
		start("easyrename.use");
		server.type(Bukkit.getConsoleSender(), "er rename x");
		// Console output is read raw, so the section sign stays in the expected text.
		assertEquals("\u00a7cYou may not use this command in console.\n", out.toString("UTF-8"));
	}
}
