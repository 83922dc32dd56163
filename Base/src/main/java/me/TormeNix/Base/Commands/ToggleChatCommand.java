/*
 * Flips a per-player boolean stored at "<uuid>.chat" in the shared data config, saves the config,
 * and tells the player which state it moved to. Console senders and players without the permission
 * get the matching error message.
 */
package me.TormeNix.Base.Commands;

import java.util.UUID;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleChatCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			if (sender.hasPermission("origin.commands.togglechat")) {
				Player player = (Player) sender;
				// The UUID is read once and reused to build the same key for the read and the
				// write.
				UUID uuid = player.getUniqueId();
				// A missing key reads as false, so the first use stores true and sends the enable
				// message.
				if (Main.data.getConfig().getBoolean(uuid + ".chat")) {
					player.sendMessage(Lang.TOGGLE_CHAT_DISABLE.toString());
					Main.data.getConfig().set(uuid + ".chat", false);
					Main.data.saveConfig();
				} else {
					player.sendMessage(Lang.TOGGLE_CHAT_ENABLE.toString());
					Main.data.getConfig().set(uuid + ".chat", true);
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
