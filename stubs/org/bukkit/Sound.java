// Stand-in for the Bukkit server API: sounds a world can play.
package org.bukkit;

/**
 * Only three of Bukkit's sounds.
 */
public enum Sound {
	CLICK, CHEST_OPEN, LEVEL_UP
}
