/*
 * Any sender with origin.commands.broadcast can broadcast, the console included, and an empty
 * argument list is the only input refused.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Chat;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends the words, with '&' colour codes, to every player and the console.
 */
public class BroadcastCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.broadcast")) {
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /broadcast <message>");
			} else {
				// The arguments are rejoined with single spaces and passed through Chat.format;
				// CommandTest shows 'hello &aworld' arriving as 'hello §aworld' both at player P
				// and on the console.
				Bukkit.broadcastMessage(Chat.format(String.join(" ", args)));
			}
		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
		}
		return false;
	}
}
