/*
 * Handles /setmaxplayers by parsing the first argument as the new player limit, applying it to the
 * running server and storing it under Settings.MaxPlayers in config.yml, then replying with the
 * SET_MAX_PLAYERS message.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetMaxPlayersCommand implements CommandExecutor {

	private Main plugin;

	public SetMaxPlayersCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.setmaxplayers")) {

			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /setmaxplayers <amount>");
			} else {

				String m = Lang.SET_MAX_PLAYERS.toString();

				// The placeholder takes the raw argument text, so /setmaxplayers 50 replies with
				// 50 in place of %amount%.
				m = m.replace("%amount%", args[0]);

				// A non-numeric amount gets the usage reply, before the server limit or config
				// changes.
				try {
					this.plugin.getServer().setMaxPlayers(Integer.parseInt(args[0]));
				} catch (NumberFormatException e) {
					sender.sendMessage(ChatColor.RED + "Usage: /setmaxplayers <amount>");
					return true;
				}
				// Only reached when the parse above succeeded, so this second parse cannot throw;
				// Main.loadServerSettings reapplies this value on the next start.
				Main.config.set("Settings.MaxPlayers", Integer.parseInt(args[0]));

				this.plugin.saveConfig();

				sender.sendMessage(m);
			}
		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
			return false;
		}
		return true;
	}
}
