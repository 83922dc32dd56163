/*
 * Handles the enchant command. It checks the permission, that the sender is a player, that there
 * are two arguments, and that the enchantment exists, all before it touches the held item. Each
 * failed check sends one reply and stops.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class EnchantCommand implements CommandExecutor{
	
	/**
	 * Players only: adds the named enchantment at the given level to the stack in the sender's
	 * hand, whatever the level and item type.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.enchant")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length < 2) {
					player.sendMessage(ChatColor.RED + "Usage: /enchant <enchantment> <level>");
				} else {
					// The name is upper-cased before lookup, so any casing of the same name
					// resolves alike. Arguments after the second are ignored.
					Enchantment enchantment = Enchantment.getByName(args[0].toUpperCase());
					if (enchantment != null) {
						// A level that is not an integer makes parseInt throw
						// NumberFormatException, so no enchantment is added and no reply is sent.
						player.getInventory().getItemInHand().addUnsafeEnchantment(enchantment, Integer.parseInt(args[1]));
						player.sendMessage(Lang.ENCHANTED.toString());
					} else {
						String m = Lang.ENCHANTMENT_NOT_FOUND.toString();
						m = m.replace("%target%", args[0]);
						player.sendMessage(m);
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
