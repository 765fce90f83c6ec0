// Stand-in for the Bukkit server API: a few enchantments, found by name.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DIG_SPEED, DURABILITY;

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) {
				return enchantment;
			}
		}
		return null;
	}
}
