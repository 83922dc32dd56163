// Stand-in for the Bukkit API, not the real one: delayed tasks on the server's main thread, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService mainThread;
	private int lastId;

	public BukkitScheduler(ScheduledExecutorService mainThread) {
		this.mainThread = mainThread;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		mainThread.schedule(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				System.err.println("Task of " + plugin.getName() + " failed");
				e.printStackTrace();
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
		return ++lastId;
	}
}
