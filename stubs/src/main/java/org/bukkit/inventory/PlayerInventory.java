// Stand-in for the Bukkit API, not the real one: a player's inventory, slot 0 held in hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory(String owner) {
		super("PLAYER", owner, 36);
	}

	/** An empty hand holds air, a stack that belongs to no slot. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(0);
		return item != null ? item : new ItemStack("AIR");
	}
}
