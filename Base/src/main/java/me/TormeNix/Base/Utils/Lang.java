/*
 * Maps each message to a key in lang.yml and a built-in default. toString looks the key up in the
 * file given to setFile, falls back to the default when the key is absent, and formats the colour
 * codes, so callers only replace placeholders such as %target% afterwards. Because toString is
 * overridden, string concatenation with a constant also yields the formatted text, which
 * LifecycleTest relies on.
 */
package me.TormeNix.Base.Utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Every message the plugin sends: a path in lang.yml and the default text, with '&' colour codes.
 */
public enum Lang {

	NO_PERMS("no-perms", "&cYou do not have permission to do that."),
	INVALID_USER("invalid-user", "&cOnly players can do that."),
	/**
	 * Callers fill %target% with String.replace on the formatted text, using the name as typed,
	 * since no player was found.
	 */
	PLAYER_NOT_FOUND("player-not-found", "&c%target% is not online."),
	SET_MAX_PLAYERS("set-max-players", "&aMax players set to %amount%."),
	MAINTENANCeE_KICK("maintenance-kick", "&cThe server is under maintenance."),
	BLACKLIST_JOIN_MESSAGE("blacklist-join-message", "&cYou are blacklisted from this server."),
	BLACKLIST_KICK_MESSAGE("blacklist-kick-message", "&cYou have been blacklisted by %staff%."),
	BLACKLIST_KICK_STAFF("blacklist-kick-staff", "&a%target% has been blacklisted."),
	BLACKLIST_UNBLACKLIST("blacklist-unblacklist", "&a%target% is no longer blacklisted."),
	TOGGLE_BLOCKS_ENABLED("toggle-blocks-enabled", "&aYou can now break and place blocks."),
	TOGGLE_BLOCKS_DISABLE("toggle-blocks-disable", "&cYou can no longer break and place blocks."),
	TOGGLE_CHAT_ENABLE("toggle-chat-enable", "&aYou will now see the chat."),
	TOGGLE_CHAT_DISABLE("toggle-chat-disable", "&cYou will no longer see the chat."),
	FLIGHT_ENABLED("flight-enabled", "&aFlight enabled."),
	FLIGHT_DISABLED("flight-disabled", "&cFlight disabled."),
	OINLINE_TELEPORT_ALL("online-teleport-all", "&aYou have been teleported."),
	SENDER_TELEPORT_ALL("sender-teleport-all", "&aYou teleported everyone to you."),
	OPEN_WORK_BENCH("open-work-bench", "&aOpened a crafting table."),
	PLAYER_COPYINVENTORY("player-copyinventory", "&aYou copied the inventory of %player%."),
	RENAMED_HAND("renamed-hand", "&aRenamed the item in your hand."),
	REPAIRED_HAND("repaired-hand", "&aRepaired the item in your hand."),
	ADVENTURE_MODE("adventure-mode", "&aGame mode set to adventure."),
	CREATIVE_MODE("creative-mode", "&aGame mode set to creative."),
	OPEN_ENDER_CHEST("open-ender-chest", "&aOpened your ender chest."),
	HEALED("healed", "&aYou have been healed."),
	INVENTORY_SEE("inventory-see", "&aOpened the inventory of %target%."),
	KILLED_PLAYER("killed-player", "&aKilled %target%."),
	SUICIDE("suicide", "&cYou killed yourself."),
	TELEPORTED("teleported", "&aTeleported to %target%."),
	TELEPORTED_HERE("teleported-here", "&aTeleported %target% to you."),
	WORLD_NOT_FOUND("world-not-found", "&cNo world named %target%."),
	ENCHANTED("enchanted", "&aEnchanted the item in your hand."),
	ENCHANTMENT_NOT_FOUND("enchantment-not-found", "&cNo enchantment named %target%.");

	/**
	 * Shared by all constants and null until setFile runs; a toString call before that fails.
	 */
	private static YamlConfiguration LANG;

	private final String path;

	/**
	 * Text used when the file has no entry at path; LifecycleTest expects each one to be written
	 * to lang.yml unchanged.
	 */
	private final String def;

	Lang(String path, String def) {
		this.path = path;
		this.def = def;
	}

	/**
	 * Set by Main.loadLang before any message is sent.
	 */
	public static void setFile(YamlConfiguration config) {
		LANG = config;
	}

	public String getPath() {
		return path;
	}

	public String getDefault() {
		return def;
	}

	@Override
	public String toString() {
		// Looked up on every call, so a new file passed to setFile takes effect at once. Example:
		// with no 'no-perms' key, NO_PERMS gives '&cYou do not have permission to do that.', which
		// CommandTest sees as '§cYou do not have permission to do that.'
		return Chat.format(LANG.getString(path, def));
	}
}
