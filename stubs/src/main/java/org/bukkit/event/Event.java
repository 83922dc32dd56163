// Stand-in for the Bukkit API, not the real one: an event caused by a player, which handlers may cancel.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {

	private final Player player;
	private boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
