package me.TormeNix.Base.Profile;

import java.util.UUID;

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
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        // Defaults are written only on a player's first join, so a returning player whose entries
        // are missing gets none of them.
        if (!player.hasPlayedBefore()) {
            player.sendMessage(ChatColor.GREEN + "Creating new profile!");
            Main.data.getConfig().set(uuid + ".name", player.getName());
            Main.data.getConfig().set(uuid + ".ip", player.getAddress().getHostString());
            Main.data.getConfig().set(uuid + ".deathmessages", true);
            Main.data.getConfig().set(uuid + ".chat", true);
            Main.data.getConfig().set(uuid + ".messages", true);
            Main.data.getConfig().set(uuid + ".sounds", true);
            Main.data.getConfig().set(uuid + ".blacklist", false);
            // New players start with block editing off, and ToggleBlocksEvent enforces that.
            Main.data.getConfig().set(uuid + ".blocks", false);
            Main.data.getConfig().set(uuid + ".staff", false);
            Main.data.saveConfig();
        } else {
            player.sendMessage(ChatColor.GREEN + "Loading profile...");
            Main.data.getConfig().get(uuid + ".name");
            Main.data.getConfig().get(uuid + ".ip");
            Main.data.getConfig().get(uuid + ".deathmessages");
            Main.data.getConfig().get(uuid + ".chat");
            Main.data.getConfig().get(uuid + ".messages");
            Main.data.getConfig().get(uuid + ".sounds");
            Main.data.getConfig().get(uuid + ".blocks");
            Main.data.getConfig().get(uuid + ".blacklist");
            Main.data.getConfig().get(uuid + ".staff");
            Main.data.saveConfig();
        }

        // A missing entry reads as false, so only an explicit true leads to a kick.
        if (Main.data.getConfig().getBoolean(uuid + ".blacklist")) {
            // The kick waits 20 ticks (about one second) so it runs after the join event has
            // finished, not inside it.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    player.kickPlayer(Lang.BLACKLIST_JOIN_MESSAGE.toString());
                }
            }, 20L);
        }
    }
}
