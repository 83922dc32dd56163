/*
 * Tests the per-player blocks and chat flags in player_data.yml: how they gate breaking, placing
 * and receiving chat, and that the toggle commands flip the flags and save them at once.
 */
package me.TormeNix.Base;

import static me.TormeNix.Base.LifecycleTest.id;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ToggleTest extends ServerTest {

	@Test
	void blocksNeedTheFlag() throws Exception {
		run("join P");
		// A new profile starts with blocks false, so both actions are cancelled until the file is
		// edited and reloaded.
		assertTrue(run("break P", "place P").contains("break by P: cancelled\nplace by P: cancelled"));
		edit("player_data.yml", id("P") + ".blocks", true);
		assertTrue(run("base reload", "break P", "place P").contains("break by P: done\nplace by P: done"));
	}

	@Test
	void toggleBlocksFlipsAndSaves() throws Exception {
		run("join P", "op P");
		assertTrue(run("as P toggleblocks", "break P").contains("break by P: done"));
		assertTrue(file("player_data.yml").getBoolean(id("P") + ".blocks"));
		assertTrue(run("as P toggleblocks", "break P").contains("break by P: cancelled"));
		assertFalse(file("player_data.yml").getBoolean(id("P") + ".blocks"));
	}

	@Test
	void chatSkipsPlayersWithChatOff() throws Exception {
		run("join A", "join B");
		// With B's chat flag false, A's message reaches A but not B.
		edit("player_data.yml", id("B") + ".chat", false);
		String chat = run("base reload", "chat A hi");
		assertTrue(chat.contains("[A] <A> hi"));
		assertFalse(chat.contains("[B] <A> hi"));
	}

	@Test
	void toggleChatFlipsAndSaves() throws Exception {
		run("join A", "join B", "op B");
		// B is made an operator so the toggle is allowed; the file is read straight afterwards, so
		// the change is saved without a stop.
		assertFalse(run("as B togglechat", "chat A hi").contains("[B] <A> hi"));
		assertFalse(file("player_data.yml").getBoolean(id("B") + ".chat"));
		assertTrue(run("as B togglechat", "chat A hi").contains("[B] <A> hi"));
	}
}
