// Stand-in for the Bukkit API, not the real one: a row of item slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class Inventory {

	private final String type;
	private final String owner;
	private final ItemStack[] items;

	public Inventory(String type, String owner, int size) {
		this.type = type;
		this.owner = owner;
		this.items = new ItemStack[size];
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/** Every slot is replaced by a copy of the given one, or emptied. */
	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) {
			items[i] = i < contents.length && contents[i] != null ? contents[i].clone() : null;
		}
	}

	@Override
	public String toString() {
		return type + " of " + owner + " " + Arrays.stream(items).filter(Objects::nonNull).toList();
	}
}
