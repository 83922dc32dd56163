// Stand-in for the Bukkit API, not the real one: a chat line and the players who will receive it.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {

	private final Set<Player> recipients;

	public AsyncPlayerChatEvent(Player player, Set<Player> recipients) {
		super(player);
		this.recipients = recipients;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
