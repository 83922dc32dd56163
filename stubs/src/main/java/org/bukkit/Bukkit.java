// Stand-in for the Bukkit API, not the real one: static calls routed to the one running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static Logger getLogger() {
		return server.logger;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Player getPlayerExact(String name) {
		return server.online.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		return online != null ? online : new OfflinePlayer(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return List.copyOf(server.online.values());
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	/**
	 * Returns nothing in this stub, while Bukkit's broadcastMessage returns how many players
	 * received the message.
	 */
	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
