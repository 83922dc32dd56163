/*
 * Handles /base for senders with the reload permission: the reload argument re-reads player data
 * and config.yml from disk, writes both back, refreshes the shared Main.config and replies in
 * green, while others get the NO_PERMS message.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BaseCommand implements CommandExecutor {

	private Main plugin;

	public BaseCommand(Main plugin) {
		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.reload")) {

			// No arguments gives a usage line; any first argument other than reload gets no reply.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /base <reload>");
			} else if (args[0].equalsIgnoreCase("reload")) {

				Main.data.reloadConfig();
				Main.data.saveConfig();
				this.plugin.reloadConfig();
				// Reloading makes a new instance, which Main.config must point at.
				Main.config = this.plugin.getConfig();
				this.plugin.saveConfig();

				sender.sendMessage(ChatColor.GREEN + "You have reloaded the configs, lang excluded.");
			}

		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
		}

		return false;
	}
}
