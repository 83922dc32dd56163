/*
 * Converts '&'-prefixed color codes in text into Minecraft chat color codes.
 */
package me.TormeNix.Base.Utils;

import org.bukkit.ChatColor;

public class Chat {

    public static String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
