// Stand-in for the Bukkit API, not the real one: a named world with a folder and a spawn point.
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.entity.Player;

public class World {

	private final String name;
	private final File folder;
	private final Location spawn;

	public World(String name, File folder) {
		this.name = name;
		this.folder = folder;
		this.spawn = new Location(this, 0, 64, 0);
		folder.mkdirs();
	}

	public String getName() {
		return name;
	}

	public File getWorldFolder() {
		return folder;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	/** The chunks players stand in, as "x,z". */
	public Object[] getLoadedChunks() {
		return getEntities().stream().map(p -> ((int) p.getLocation().getX() >> 4) + "," + ((int) p.getLocation().getZ() >> 4))
				.distinct().toArray();
	}

	/** Players are the only entities here. */
	public List<Player> getLivingEntities() {
		return getEntities();
	}

	public List<Player> getEntities() {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getWorld() == this).toList();
	}
}
