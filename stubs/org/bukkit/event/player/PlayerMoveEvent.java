// Stand-in for the Bukkit server API: a player moves.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Carries no from or to location, unlike Bukkit's event.
 */
public class PlayerMoveEvent extends Event {
}
