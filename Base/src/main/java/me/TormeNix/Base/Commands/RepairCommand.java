/*
 * Sets the damage value of the item in the sending player's hand to zero, which marks it as
 * undamaged, then confirms to the player.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RepairCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.repair")) {
				Player player = (Player) sender;
				// In this API durability counts damage taken, so 0 means like new rather than
				// broken.
				player.getInventory().getItemInHand().setDurability((short)0);
				player.sendMessage(Lang.REPAIRED_HAND.toString());
			} else {
				sender.sendMessage(Lang.NO_PERMS.toString());
			}
		} else {
			sender.sendMessage(Lang.INVALID_USER.toString());
		}
		return false;
	}
}
