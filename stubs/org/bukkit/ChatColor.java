// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Only nine of Bukkit's colour and format constants exist here.
	 */
	AQUA('b'), BOLD('l'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), ITALIC('o'), RED('c'), RESET('r'), STRIKETHROUGH('m');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
				.matcher(textToTranslate).replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
	}
}
