// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {
	/**
	 * Messages go straight to standard output, not through a server console.
	 */
	private static final ConsoleCommandSender console = message -> System.out.println(message);

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
