/*
 * Toggles a per-player blacklist flag stored at the path "<uuid>.blacklist" in the shared data
 * config, saving after every change. An online target is kicked with a message naming the sender
 * when the flag turns on. An offline target only has the flag flipped. A set flag is cleared
 * instead, so the same command both adds and lifts a blacklist.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlacklistCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.blacklist")) {
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /blacklist <player>");
			} else {
				// getPlayerExact matches only an online player whose name equals args[0] exactly.
				// Any other name falls through to the offline branch.
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target != null) {
					// A missing key reads as false, so a player never recorded counts as not
					// blacklisted.
					if (Main.data.getConfig().getBoolean(target.getUniqueId() + ".blacklist") == false) {
						String tm = Lang.BLACKLIST_KICK_MESSAGE.toString();
						tm = tm.replace("%staff%", sender.getName());
						target.kickPlayer(tm);
						String sm = Lang.BLACKLIST_KICK_STAFF.toString();
						sm = sm.replace("%target%", target.getName());
						sender.sendMessage(sm);
						Main.data.getConfig().set(target.getUniqueId() + ".blacklist", true);
						Main.data.saveConfig();
					} else {
						String m = Lang.BLACKLIST_UNBLACKLIST.toString();
						m = m.replace("%target%", target.getName());
						sender.sendMessage(m);
						Main.data.getConfig().set(target.getUniqueId() + ".blacklist", false);
						Main.data.saveConfig();
					}
				} else { 
					// Only the flag is written here because an offline player has no session to
					// kick.
					OfflinePlayer tar = Bukkit.getOfflinePlayer(args[0]);
					if (Main.data.getConfig().getBoolean(tar.getUniqueId() + ".blacklist") == false) {
						String sm = Lang.BLACKLIST_KICK_STAFF.toString();
						sm = sm.replace("%target%", tar.getName());
						sender.sendMessage(sm);
						Main.data.getConfig().set(tar.getUniqueId() + ".blacklist", true);
						Main.data.saveConfig();
					} else {
						String m = Lang.BLACKLIST_UNBLACKLIST.toString();
						m = m.replace("%target%", tar.getName());
						sender.sendMessage(m);
						Main.data.getConfig().set(tar.getUniqueId() + ".blacklist", false);
						Main.data.saveConfig();
					}
				}
			}
		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
		}
		return false;
	}
}
