/*
 * Kills an online player by name for a sender with origin.commands.kill; there is no player check,
 * so the console can use it, and the confirmation goes to the sender, not the victim.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.kill")) {
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /kill <player>");
			} else {
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target != null) {
					// Health 0 kills the target, who may be the sender themselves.
					target.setHealth(0);
					String m = Lang.KILLED_PLAYER.toString();
					m = m.replace("%target%", target.getName());
					sender.sendMessage(m);
				} else {
					String foundm = Lang.PLAYER_NOT_FOUND.toString();
					foundm = foundm.replace("%target%", args[0]);
					sender.sendMessage(foundm);
				}
			}
		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
		}
		return false;
	}
}
