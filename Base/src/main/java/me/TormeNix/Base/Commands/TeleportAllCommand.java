/*
 * Checks that the sender is a player before checking permission, then moves the players one at a
 * time and sends the replies.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Moves every online player, the sender included, to the sender's location.
 */
public class TeleportAllCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.teleportall")) {
				Player player = (Player) sender;
				for (Player online : Bukkit.getOnlinePlayers()) {
					// The sender is in the loop too, so it is moved onto its own spot. It receives
					// both the per-player message and SENDER_TELEPORT_ALL.
					online.teleport(player.getLocation());
					online.sendMessage(Lang.OINLINE_TELEPORT_ALL.toString());
				}
				player.sendMessage(Lang.SENDER_TELEPORT_ALL.toString());
			} else {
				sender.sendMessage(Lang.NO_PERMS.toString());
			}
		} else {
			sender.sendMessage(Lang.INVALID_USER.toString());
		}
		return false;
	}
}
