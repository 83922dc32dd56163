// Stand-in for the Bukkit API, not the real one: the chat colours the plugin uses.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altChar followed by a colour or format code into the section sign form. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
