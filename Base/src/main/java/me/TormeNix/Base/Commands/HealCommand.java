/*
 * Restores a player sender with origin.commands.heal to full health and a full food bar, then
 * sends Lang.HEALED; others get NO_PERMS or INVALID_USER.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.heal")) {
				Player player = (Player) sender;
				// Uses the player's own maximum rather than a fixed 20, so any maximum is filled
				// exactly; food level 20 is a full bar.
				player.setHealth(player.getMaxHealth());
				player.setFoodLevel(20);
				player.sendMessage(Lang.HEALED.toString());
			} else {
				sender.sendMessage(Lang.NO_PERMS.toString());
			}
		} else {
			sender.sendMessage(Lang.INVALID_USER.toString());
		}
		return false;
	}
}
