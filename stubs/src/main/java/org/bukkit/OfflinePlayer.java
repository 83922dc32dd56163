// Stand-in for the Bukkit API, not the real one: a player known by name, with an offline-mode UUID.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {

	private final String name;
	private final UUID uuid;

	public OfflinePlayer(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}
}
