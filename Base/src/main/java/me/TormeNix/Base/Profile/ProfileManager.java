package me.TormeNix.Base.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.TormeNix.Base.Main;
import me.TormeNix.Base.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ProfileManager implements Listener {

	private Main plugin;

	public ProfileManager(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		UUID id = player.getUniqueId();
		// Null suppresses the server's join broadcast for every player.
		e.setJoinMessage(null);
		// Keyed on this plugin's own entry, so a player who joined before the plugin, or whose
		// entry is missing, still gets a profile.
		if (Main.data.getConfig().get(id + ".name") == null) {
			player.sendMessage(ChatColor.GREEN + "Creating new profile!");
			Main.data.getConfig().set(id + ".name", player.getName());
			Main.data.getConfig().set(id + ".ip", player.getAddress().getHostString());
			Main.data.getConfig().set(id + ".deathmessages", true);
			Main.data.getConfig().set(id + ".chat", true);
			Main.data.getConfig().set(id + ".messages", true);
			Main.data.getConfig().set(id + ".sounds", true);
			// Keeps a blacklist set while the player was offline.
			Main.data.getConfig().set(id + ".blacklist", Main.data.getConfig().getBoolean(id + ".blacklist"));
			Main.data.getConfig().set(id + ".blocks", false);
			Main.data.getConfig().set(id + ".staff", false);
			Main.data.saveConfig();
		} else {
			player.sendMessage(ChatColor.GREEN + "Loading profile...");
			Main.data.getConfig().get(id + ".name");
			Main.data.getConfig().get(id + ".ip");
			Main.data.getConfig().get(id + ".deathmessages");
			Main.data.getConfig().get(id + ".chat");
			Main.data.getConfig().get(id + ".messages");
			Main.data.getConfig().get(id + ".sounds");
			Main.data.getConfig().get(id + ".blocks");
			Main.data.getConfig().get(id + ".blacklist");
			Main.data.getConfig().get(id + ".staff");
			Main.data.saveConfig();
		}
		// New profiles start with blacklist false unless it was set while offline.
		if (Main.data.getConfig().getBoolean(id + ".blacklist")) {
			// Kick time is configured in seconds; the scheduler delay is in ticks
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				@Override
				public void run() {
					player.kickPlayer(Lang.BLACKLIST_JOIN_MESSAGE.toString());
				}
			}, TimeUnit.SECONDS.toSeconds(Main.config.getInt("Blacklist.Kick.Time")) * 20L);
		}
	}

	private List<String> getFormattedLore(List<String> strings, Player player) {
		List<String> toReturn = new ArrayList<String>();
		for (String string : strings) {
			// Colour codes are translated before the name is inserted, so an '&' in a player name
			// stays literal.
			string = ChatColor.translateAlternateColorCodes('&', string);
			string = string.replace("%PLAYER%", player.getName());
			toReturn.add(string);
		}
		return toReturn;
	}
}
