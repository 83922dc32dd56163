/*
 * Stops players from breaking or placing blocks unless the flag stored under their UUID plus
 * ".blocks" in Main.data reads true; both handlers cancel the event otherwise.
 */
package me.TormeNix.Base.Events;

import java.util.UUID;

import me.TormeNix.Base.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class ToggleBlocksEvent implements Listener {

    @EventHandler
    public void onbreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        if (!(Main.data.getConfig().getBoolean(uuid + ".blocks"))) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onbuild(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        // Same check as the break handler, so one flag governs both breaking and placing.
        if (!(Main.data.getConfig().getBoolean(uuid + ".blocks"))) {
            event.setCancelled(true);
        }
    }
}
