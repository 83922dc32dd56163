/*
 * Sends server statistics to any sender with the serverstats permission. Every such sender gets
 * the time and JVM heap figures. Only a player also gets the size and entity counts of the world
 * it stands in. Figures are read fresh on each call, and byte counts become megabytes by dividing
 * by mb.
 */
package me.TormeNix.Base.Commands;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.stream.Stream;

import me.TormeNix.Base.Utils.Chat;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerStatsCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Runtime runtime = Runtime.getRuntime();
		DecimalFormat format = new DecimalFormat("###.##");
		// Bytes per megabyte as a double so divisions keep fractions, e.g. 536870912 / mb = 512.0.
		double mb = 1024 * 1024;
		if (sender.hasPermission("origin.commands.serverstats")) {
			sender.sendMessage(Chat.format("&7&m---------------------------------------"));
			sender.sendMessage(Chat.format("&9Current Server Time: &7" + new Date()));
			sender.sendMessage("");
			sender.sendMessage(Chat.format("&8&lMemory Stats"));
			// Printed without the formatter, e.g. 1073741824 bytes shows as 1024.0.
			sender.sendMessage(Chat.format(" &bMax Memory: &7" + runtime.maxMemory() / mb + " MB"));
			// The percentage uses integer arithmetic against the maximum heap, so 268435456 free
			// of 1073741824 max gives 25. The format keeps at most two decimals, so 123.456 MB
			// prints as 123.46.
			sender.sendMessage(Chat.format(" &bFree Memory: &7" + format.format(runtime.freeMemory() / mb)
					+ " MB &f(" + (runtime.freeMemory() * 100L / runtime.maxMemory()) + "%)"));
			// Used memory is measured against the currently allocated heap (totalMemory), not
			// the maximum.
			sender.sendMessage(Chat.format(" &bUsed Memory: &7" + format.format((runtime.totalMemory() - runtime.freeMemory()) / mb) + " MB"));
			if (sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage("");
				player.sendMessage(Chat.format("&9&lWorld Stats"));
				// A folder's own length says nothing of its contents, so the files in it are summed.
				long size = 0;
				// Files.walk recurses into every subfolder. If it throws IOException, the trace is
				// printed and size stays 0, so the world shows 0.0 MB.
				try (Stream<Path> files = Files.walk(player.getWorld().getWorldFolder().toPath())) {
					size = files.filter(Files::isRegularFile).mapToLong(file -> file.toFile().length()).sum();
				} catch (IOException e) {
					e.printStackTrace();
				}
				player.sendMessage(Chat.format(" &bCurrent World Size: &7" + size / mb + " MB"));
				// These counts come from the player's current world only, not from the whole
				// server.
				player.sendMessage(Chat.format(" &bLoaded Chunks: &7" + player.getWorld().getLoadedChunks().length));
				player.sendMessage(Chat.format(" &bLiving Entities: &7" + player.getWorld().getLivingEntities().size()));
				player.sendMessage(Chat.format(" &bEntities: &7" + player.getWorld().getEntities().size()));
			}
			sender.sendMessage(Chat.format("&7&m---------------------------------------"));
		} else {
			sender.sendMessage(Lang.NO_PERMS.toString());
		}
		return false;
	}
}
