/*
 * Renames the held item for a player with origin.commands.rename, joining all arguments with
 * single spaces and formatting them with Chat.format; permission is checked first, then sender
 * type, then arguments.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Chat;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Players only: names the stack in the sender's hand, with '&' colour codes.
 */
public class RenameCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.rename")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "Usage: /rename <name>");
				} else {
					ItemStack item = player.getInventory().getItemInHand();
					// getItemMeta hands back a copy, so the new name reaches the stack only
					// through setItemMeta below; CommandTest shows '&bBig Blade' stored as '§bBig
					// Blade'.
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(Chat.format(String.join(" ", args)));
					item.setItemMeta(meta);
					player.sendMessage(Lang.RENAMED_HAND.toString());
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
