/*
 * Flips a per-player boolean stored at "<uuid>.blocks" in the shared data config, saves the
 * config, and tells the player which state it moved to. Console senders and players without the
 * permission get the matching error message.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleBlocksCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.toggleblocks")) {
				Player player = (Player) sender;
				// An absent key reads as false. A player's first use therefore takes the else
				// branch, stores true and receives the enabled message.
				if (Main.data.getConfig().getBoolean(player.getUniqueId() + ".blocks")) {
					player.sendMessage(Lang.TOGGLE_BLOCKS_DISABLE.toString());
					Main.data.getConfig().set(player.getUniqueId() + ".blocks", false);
					Main.data.saveConfig();
				} else {
					player.sendMessage(Lang.TOGGLE_BLOCKS_ENABLED.toString());
					Main.data.getConfig().set(player.getUniqueId() + ".blocks", true);
					Main.data.saveConfig();
				}
			} else {
				sender.sendMessage(Lang.NO_PERMS.toString());
			}
		} else {
			sender.sendMessage(Lang.INVALID_USER.toString());
		}
		return false;
	}
}
