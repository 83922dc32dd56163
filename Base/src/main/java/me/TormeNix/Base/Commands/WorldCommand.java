/*
 * Teleports a player to the spawn location of the world named by the arguments, after the
 * permission and player checks. It reports success, or a missing world, with %target% filled in.
 */
package me.TormeNix.Base.Commands;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.world")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "Usage: /world <mame>");
				} else {
					String world = "";
					// Joins every argument so multi-word names are kept, e.g. "my world" becomes
					// "my world " with a trailing space.
					for (int i = 0; i < args.length; i++) {
						world += args[i] + " ";
					}
					// Trimming drops the space added after the last argument, so ["my", "world"]
					// looks up "my world". getWorld returns null when no loaded world has that
					// name.
					World target = Bukkit.getWorld(world.trim());
					if (target != null) {
						player.teleport(target.getSpawnLocation());
						// The success reply uses the world's own name rather than the typed text.
						player.sendMessage(Lang.TELEPORTED.toString().replace("%target%", target.getName()));
					} else {
						player.sendMessage(Lang.WORLD_NOT_FOUND.toString().replace("%target%", world.trim()));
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
