// Stand-in for the Bukkit API: colour codes in chat messages
package org.bukkit;

public final class ChatColor {
	
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			// The given char before a colour or format code becomes the section sign
			if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
				// Bukkit also lowercases the code.
				chars[i] = '\u00a7';
			}
		}
		return new String(chars);
	}

}
