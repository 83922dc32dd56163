/*
 * Enforces maintenance mode on join: while Settings.Maintenance.Enabled is true, each joining
 * player without the bypass permission is kicked with the maintenance message after a configured
 * delay, and bypassing players join with no join message.
 */
package me.TormeNix.Base.Events;

import java.util.concurrent.TimeUnit;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ServerManager implements Listener {

	private Main plugin;

	public ServerManager(Main plugin) {

		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		// The check runs only on join, so players already online when maintenance is switched on
		// stay connected.
		if (Main.config.getBoolean("Settings.Maintenance.Enabled")) {
			if (!player.hasPermission("origin.maintenance.bypass")) {
				// Kick time is configured in seconds; the scheduler delay is in ticks
				Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {

					@Override
					public void run() {
						// Runs on the main thread once the delay ends; a Kick.Time of 5 gives 5 ×
						// 20 = 100 ticks.
						player.kickPlayer(Lang.MAINTENANCeE_KICK.toString());
					}
				}, TimeUnit.SECONDS.toSeconds(Main.config.getInt("Settings.Maintenance.Kick.Time")) * 20L);
			} else {
				event.setJoinMessage(null);
			}
		}
	}
}
