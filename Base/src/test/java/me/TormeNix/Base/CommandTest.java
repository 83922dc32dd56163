/*
 * Exercises each command end to end. Every test starts with operator P online, drives the test
 * server with console lines through run, and searches the printed output. 'as P heal' runs a
 * command as P, 'look P' prints P's position, mode, health, food and items, and a '[P] ' prefix
 * marks text delivered to P.
 */
package me.TormeNix.Base;

import static me.TormeNix.Base.LifecycleTest.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

	/**
	 * Making P an operator lets the commands' permission checks pass; a test that needs a player
	 * without rights joins another one.
	 */
	@BeforeEach
	void joinOp() throws Exception {
		run("join P", "op P");
	}

	/** Moves a player away from the spawn, where everyone joins. */
	void moveAway(String name) {
		// Everyone joins at world 0,64,0, so a player at world_the_end 5,70,5 makes a teleport
		// show up in 'look' output.
		Bukkit.getPlayerExact(name).teleport(new Location(Bukkit.getWorld("world_the_end"), 5, 70, 5));
	}

	@Test
	void permissionsAndConsole() throws Exception {
		// N joins without op and is refused; the bare 'heal' comes from the console, which
		// HealCommand rejects as a non-player before any permission check.
		assertTrue(run("join N", "as N heal").contains("[N] \u00a7cYou do not have permission to do that."));
		assertTrue(run("heal").contains("\u00a7cOnly players can do that."));
	}

	@Test
	void adventure() throws Exception {
		assertTrue(run("as P adventure", "look P").contains(", ADVENTURE,"));
	}

	@Test
	void creative() throws Exception {
		assertTrue(run("as P creative", "look P").contains(", CREATIVE,"));
	}

	@Test
	void blacklist() throws Exception {
		run("join T");
		// The first blacklist of an online player kicks them and saves true, and the second
		// reverses it; for 'Ghost', who never joined, the flag is stored without a kick.
		assertTrue(run("blacklist T").contains("T was kicked: \u00a7cYou have been blacklisted by CONSOLE."));
		assertTrue(file("player_data.yml").getBoolean(id("T") + ".blacklist"));
		assertTrue(run("blacklist T").contains("T is no longer blacklisted"));
		assertFalse(file("player_data.yml").getBoolean(id("T") + ".blacklist"));
		String offline = run("blacklist Ghost");
		assertTrue(offline.contains("Ghost has been blacklisted") && !offline.contains("kicked"));
		assertTrue(file("player_data.yml").getBoolean(id("Ghost") + ".blacklist"));
		assertTrue(run("blacklist").contains("Usage: /blacklist <player>"));
	}

	@Test
	void broadcast() throws Exception {
		// The text appears twice, once delivered to P and once on the console, with '&a' turned
		// into '§a'.
		assertTrue(run("broadcast hello &aworld").contains("[P] hello \u00a7aworld\nhello \u00a7aworld\n"));
		assertTrue(run("broadcast").contains("Usage: /broadcast <message>"));
	}

	@Test
	void copyInventory() throws Exception {
		run("join B", "give B DIAMOND_SWORD 7", "give P STICK");
		// The only item listed for P afterwards is B's sword with damage 7, so the copy replaces
		// P's stick instead of adding to it.
		assertTrue(run("as P copyinventory B", "look P").contains("items PLAYER of P [DIAMOND_SWORD damage 7 {}]"));
		assertTrue(run("as P copyinventory Nobody").contains("Nobody is not online"));
	}

	@Test
	void craft() throws Exception {
		assertTrue(run("as P craft", "look P").contains("open WORKBENCH of P"));
	}

	@Test
	void enderChest() throws Exception {
		assertTrue(run("as P enderchest", "look P").contains("open ENDER_CHEST of P"));
	}

	@Test
	void fly() throws Exception {
		assertTrue(run("as P fly", "look P").contains("Flight enabled.\nP: world 0.0,64.0,0.0, SURVIVAL, health 20.0, food 20, flight true,"));
		assertTrue(run("as P fly", "look P").contains("Flight disabled.\nP: world 0.0,64.0,0.0, SURVIVAL, health 20.0, food 20, flight false,"));
		assertTrue(run("fly").contains("Only players can do that."));
	}

	@Test
	void heal() throws Exception {
		Bukkit.getPlayerExact("P").setFoodLevel(3);
		// After 'kill P' health is 0 and food was set to 3, so both full values must come from
		// HealCommand.
		assertTrue(run("kill P", "as P heal", "look P").contains("health 20.0, food 20,"));
	}

	@Test
	void inventorySee() throws Exception {
		run("join B");
		assertTrue(run("as P inventorysee B", "look P").contains("open PLAYER of B"));
		assertTrue(run("as P inventorysee Nobody").contains("Nobody is not online"));
	}

	@Test
	void kill() throws Exception {
		assertTrue(run("kill P", "look P").contains("health 0.0,"));
		assertTrue(run("kill Nobody").contains("Nobody is not online"));
	}

	@Test
	void rename() throws Exception {
		assertTrue(run("give P DIAMOND_SWORD", "as P rename &bBig Blade", "look P").contains("named \u00a7bBig Blade"));
	}

	@Test
	void repair() throws Exception {
		String out = run("give P DIAMOND_SWORD 100", "as P repair", "look P");
		assertTrue(out.contains("[P] \u00a7aRepaired the item in your hand.") && out.contains("DIAMOND_SWORD damage 0"));
	}

	@Test
	void serverStatus() throws Exception {
		assertTrue(run("serverstatus").contains("Memory Stats"));
		// A file of 1024 × 1024 bytes in the world folder makes the reported world size exactly
		// 1.0 MB; only its length matters.
		Files.write(new File(dir, "world/region.mca").toPath(), new byte[1024 * 1024]);
		String out = run("as P serverstatus");
		assertTrue(out.contains("[P] \u00a79\u00a7lWorld Stats"));
		assertTrue(out.contains("Current World Size: \u00a771.0 MB"));
	}

	@Test
	void teleportAll() throws Exception {
		run("join B");
		moveAway("P");
		String out = run("as P teleportall", "look B");
		assertTrue(out.contains("B: world_the_end 5.0,70.0,5.0"));
		assertTrue(out.contains("[B] \u00a7aYou have been teleported."));
		assertEquals(1, count(out, "You teleported everyone to you."));
	}

	@Test
	void teleport() throws Exception {
		run("join B");
		moveAway("B");
		assertTrue(run("as P teleport B", "look P").contains("P: world_the_end 5.0,70.0,5.0"));
	}

	@Test
	void world() throws Exception {
		assertTrue(run("as P world world_nether", "look P").contains("P: world_nether 0.0,64.0,0.0"));
		assertTrue(run("as P world nowhere").contains("No world named nowhere."));
	}

	@Test
	void suicide() throws Exception {
		assertTrue(run("as P suicide", "look P").contains("health 0.0,"));
	}

	@Test
	void teleportHere() throws Exception {
		run("join B");
		moveAway("P");
		assertTrue(run("as P teleporthere B", "look B").contains("B: world_the_end 5.0,70.0,5.0"));
		assertTrue(run("as P teleporthere").contains("Usage: /teleporthere <player>"));
	}

	@Test
	void enchant() throws Exception {
		// A lowercase enchantment name is accepted and stored as DURABILITY=3, while 'SHARPNESS'
		// is reported as not found.
		assertTrue(run("give P DIAMOND_SWORD", "as P enchant durability 3", "look P").contains("DIAMOND_SWORD damage 0 {DURABILITY=3}"));
		assertTrue(run("as P enchant SHARPNESS 1").contains("No enchantment named SHARPNESS."));
	}

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
	 * counts, and Pattern.quote makes the part literal. Example: 'a.b.a.' with part 'a.' splits
	 * into '', 'b.', '' and gives 2.
	 */
	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
