package me.TormeNix.Base.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EnchantCommand implements CommandExecutor{
	
	/**
	 * Sends nothing and changes nothing, and every call returns false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
