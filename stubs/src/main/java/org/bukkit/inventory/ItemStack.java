// Stand-in for the Bukkit API, not the real one: an item type with damage, a display name and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final String type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private short durability;
	private String displayName;

	public ItemStack(String type) {
		this.type = type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes show on the item once it is set back. */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.displayName = meta.getDisplayName();
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.durability = durability;
		copy.displayName = displayName;
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	@Override
	public String toString() {
		return type + " damage " + durability + (displayName != null ? " named " + displayName : "") + " " + enchantments;
	}
}
