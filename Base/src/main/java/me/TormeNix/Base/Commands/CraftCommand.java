/*
 * Opens a crafting table view at the sender's location for a player with the craft permission.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CraftCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.craft")) {
				Player player = (Player) sender;
				// Passing true for force opens the workbench even when no crafting table block
				// exists at that location.
				player.openWorkbench(player.getLocation(), true);
				player.sendMessage(Lang.OPEN_WORK_BENCH.toString());
			} else {
				sender.sendMessage(Lang.NO_PERMS.toString());
			}
		} else {
			sender.sendMessage(Lang.INVALID_USER.toString());
		}
		return false;
	}
}
