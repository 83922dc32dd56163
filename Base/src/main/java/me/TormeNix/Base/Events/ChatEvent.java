/*
 * Filters the recipients of each chat message by a per-player flag read from Main.data.
 */
package me.TormeNix.Base.Events;

import java.util.Iterator;

import me.TormeNix.Base.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Players whose "<uuid>.chat" entry is false receive no chat.
 */
public class ChatEvent implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		// Removal goes through the iterator so the set can shrink while it is walked; a recipient
		// with no '.chat' key reads as false and is dropped, even the sender.
		Iterator<Player> recipients = event.getRecipients().iterator();
		while (recipients.hasNext()) {
			if (!(Main.data.getConfig().getBoolean(recipients.next().getUniqueId() + ".chat"))) {
				recipients.remove();
			}
		}
	}
}
