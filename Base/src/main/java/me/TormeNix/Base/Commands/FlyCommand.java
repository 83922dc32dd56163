/*
 * Toggles flight for the sending player. Players it has enabled are kept in an in-memory UUID set.
 * setFly changes that set and the player's allow-flight flag together, and onCommand reads the set
 * to decide which way to flip.
 */
package me.TormeNix.Base.Commands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor{
	
	/**
	 * isFly consults only this set, not the player's live allow-flight state. Flight granted by
	 * other means is therefore seen as off, and the first use sets it true again.
	 */
	private Set<UUID> fly = new HashSet<>();
	
	public boolean isFly(Player player) {
		return fly.contains(player.getUniqueId());
	}
	
	public void setFly(Player player, boolean status) {
		if (status) {
			fly.add(player.getUniqueId());
		} else {
			fly.remove(player.getUniqueId());
		}
		// Applied for both values so the set and the player's state stay in step.
		player.setAllowFlight(status);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("origin.commands.fly")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (!isFly(player)) {
					setFly(player, true);
					player.sendMessage(Lang.FLIGHT_ENABLED.toString());
				} else {
					setFly(player, false);
					player.sendMessage(Lang.FLIGHT_DISABLED.toString());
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
