/*
 * Checks the plugin's life cycle: files written at enable, saving at disable, reload, the profile
 * created or loaded on join, the delayed blacklist and maintenance kicks, and the player limit.
 * Settings read only at enable are tested through restartWith, which stops the server, edits a
 * file on disk and starts a new server in the same folder.
 */
package me.TormeNix.Base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.TormeNix.Base.Utils.Lang;

import org.bukkit.OfflinePlayer;
import org.junit.jupiter.api.Test;

class LifecycleTest extends ServerTest {

	@Test
	void enableWritesFilesAndAppliesMaxPlayers() throws Exception {
		// Defaults written at enable: a limit of 20 players and maintenance off.
		assertEquals(20, file("config.yml").getInt("Settings.MaxPlayers"));
		assertEquals(false, file("config.yml").get("Settings.Maintenance.Enabled"));
		assertTrue(new File(dir, "plugins/Origin/player_data.yml").exists());
		for (Lang lang : Lang.values()) {
			assertEquals(lang.getDefault(), file("lang.yml").getString(lang.getPath()));
		}
		assertEquals(new File(dir, "plugins/Origin"), Main.getPlugin().getDataFolder());
		assertNotNull(Main.getPermissions());
		restartWith("config.yml", "Settings.MaxPlayers", 1);
		// After a restart with the limit at 1, the second join is refused.
		assertTrue(run("join A", "join B").contains("B could not join"));
	}

	@Test
	void disableSavesDataAndConfig() throws Exception {
		Main.data.getConfig().set("probe", 1);
		Main.config.set("probe", 2);
		// Both values were set only in memory, so they can reach disk only through the save on
		// disable; the later @AfterEach stop does nothing because stop clears server.
		stop();
		assertEquals(1, file("player_data.yml").getInt("probe"));
		assertEquals(2, file("config.yml").getInt("probe"));
	}

	@Test
	void reloadReadsEditsFromDisk() throws Exception {
		assertTrue(run("base").contains("Usage: /base <reload>"));
		run("join P");
		edit("player_data.yml", id("P") + ".blocks", true);
		assertTrue(run("base reload").contains("You have reloaded the configs"));
		// The on-disk edit to P's blocks flag takes effect only after 'base reload', and then
		// breaking succeeds.
		assertTrue(run("break P").contains("break by P: done"));
		edit("config.yml", "Settings.Maintenance.Enabled", true, "Settings.Maintenance.Kick.Time", 0);
		// With no delay the kick may come before the join line returns.
		assertTrue((run("base reload", "join Q") + after(300)).contains("Q was kicked"));
	}

	@Test
	void joinCreatesThenLoadsProfile() throws Exception {
		String first = run("join P");
		assertTrue(first.contains("[P] \u00a7aCreating new profile!"));
		// The server's join broadcast is absent because the join handler clears it.
		assertFalse(first.contains("joined the game"));
		assertEquals("P", file("player_data.yml").getString(id("P") + ".name"));
		assertTrue(file("player_data.yml").getBoolean(id("P") + ".chat"));
		restartWith("config.yml");
		assertTrue(run("join P").contains("[P] \u00a7aLoading profile..."));
		assertTrue(run("join Q").contains("[Q] \u00a7aCreating new profile!"));
		assertTrue(file("player_data.yml").getBoolean(id("Q") + ".chat"));
	}

	@Test
	void blacklistedPlayerIsKickedOnJoin() throws Exception {
		run("join P", "blacklist P");
		restartWith("config.yml", "Blacklist.Kick.Time", 1);
		run("join P");
		// With Kick.Time at 1 the kick is scheduled 20 ticks after the join, so none has come at
		// 0.5 s and one has come by 1.5 s.
		assertFalse(after(500).contains("kicked"));
		assertTrue(after(1000).contains("P was kicked: " + Lang.BLACKLIST_JOIN_MESSAGE));
		// R is blacklisted before ever joining, and the flag survives the profile created on the
		// first join.
		run("blacklist R", "join R");
		assertTrue(after(1500).contains("R was kicked: " + Lang.BLACKLIST_JOIN_MESSAGE));
	}

	@Test
	void maintenanceKicksAllButOps() throws Exception {
		restartWith("config.yml", "Settings.Maintenance.Enabled", true, "Settings.Maintenance.Kick.Time", 1);
		run("op Q", "join P", "join Q");
		String kicks = after(1500);
		assertTrue(kicks.contains("P was kicked: " + Lang.MAINTENANCeE_KICK));
		// Q, made an operator before joining, is not kicked.
		assertFalse(kicks.contains("Q was kicked"));
	}

	@Test
	void setMaxPlayersIsEnforcedAndKept() throws Exception {
		assertTrue(run("base reload", "setmaxplayers 2").contains("Max players set to 2"));
		assertTrue(run("join A", "join B", "join C").contains("C could not join"));
		assertEquals(2, file("config.yml").getInt("Settings.MaxPlayers"));
		restartWith("config.yml");
		// The limit set by command was saved to config.yml and is still enforced after a restart.
		assertTrue(run("join A", "join B", "join C").contains("C could not join"));
	}

	/**
	 * The id that OfflinePlayer gives for a name, the same key the plugin's files use for that
	 * player.
	 */
	static String id(String name) {
		return new OfflinePlayer(name).getUniqueId().toString();
	}
}
