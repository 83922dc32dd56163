/*
 * Overwrites the sending player's inventory contents with those of an online player named exactly
 * by the first argument. It then reports the copy using the target's display name. Non-player
 * senders get the invalid-user message instead.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Chat;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CopyInventoryCommand implements CommandExecutor {

@Override
public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if (sender.hasPermission("origin.commands.copyinv")) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (args.length == 0) {
				player.sendMessage(Chat.format("&cUsage: /copyinv <player>"));
			} else {
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target != null) {
					// setContents replaces every slot of the sender's inventory, so items the
					// sender held before the copy are gone.
					player.getInventory().setContents(target.getInventory().getContents());
					String senderm = Lang.PLAYER_COPYINVENTORY.toString();
					senderm = senderm.replace("%player%", target.getDisplayName());
					player.sendMessage(senderm);
				} else {
					// The not-found message echoes the raw argument because there is no player
					// object to take a name from.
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
