/*
 * Sends a player with origin.commands.teleport to another online player found by name, then
 * reports with Lang.TELEPORTED, or PLAYER_NOT_FOUND when the name is not online.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Moves the sender to an online player.
 */
public class TeleportCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.teleport")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "Usage: /teleport <player>");
				} else {
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target != null) {
						// The target's location is read once, so the sender lands where the target
						// stands now, in the target's world; CommandTest moves B to world_the_end
						// 5,70,5 and then finds P there.
						player.teleport(target.getLocation());
						String m = Lang.TELEPORTED.toString();
						// The real name fills %target%, while the not-found reply below echoes
						// args[0] as typed.
						m = m.replace("%target%", target.getName());
						player.sendMessage(m);
					} else {
						String foundm = Lang.PLAYER_NOT_FOUND.toString();
						foundm = foundm.replace("%target%", args[0]);
						player.sendMessage(foundm);
					}
				}
			} else {
				sender.sendMessage(Lang.INVALID_USER.toString());
			}
		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
		}
		return false;
	}
}
