/*
 * Opens the sending player's own ender chest for them, gated by origin.commands.enderchest, and
 * replies with Lang.OPEN_ENDER_CHEST or one of two error messages.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChestCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.enderchest")) {
				Player player = (Player) sender;
				// The view shows the player's stored ender chest inventory itself, so items moved
				// while it is open stay there.
				player.openInventory(player.getEnderChest());
				player.sendMessage(Lang.OPEN_ENDER_CHEST.toString());
			} else {
				sender.sendMessage(Lang.NO_PERMS.toString());
			}
		} else {
			sender.sendMessage(Lang.INVALID_USER.toString());
		}
		return false;
	}
}
