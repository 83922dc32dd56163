// Stand-in for the Bukkit API, not the real one: a handful of enchantments by name.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {

	private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

	static {
		for (String name : new String[] { "DAMAGE_ALL", "DIG_SPEED", "DURABILITY", "FIRE_ASPECT" }) {
			BY_NAME.put(name, new Enchantment(name));
		}
	}

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
