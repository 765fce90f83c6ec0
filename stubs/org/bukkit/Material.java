// Stand-in for the Bukkit server API: the pre-1.13 materials that the plug-in names, and a few to build generators from.
package org.bukkit;

public enum Material {
	/**
	 * Far fewer constants than Bukkit's.
	 */
	AIR(false), STONE(true), DIRT(true), COBBLESTONE(true), CHEST(true), IRON_BLOCK(true), GOLD_BLOCK(true), DIAMOND_BLOCK(true),
	WATER(false), STATIONARY_WATER(false), LAVA(false), STATIONARY_LAVA(false), LADDER(false), VINE(false),
	IRON_INGOT(false), GOLD_INGOT(false), DIAMOND(false), EMERALD(false);

	private final boolean solid;

	Material(boolean solid) {
		this.solid = solid;
	}

	public boolean isSolid() {
		return solid;
	}
}
