// Stand-in for the Bukkit server API: a player closes an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/**
 * Carries no player or inventory, unlike Bukkit's event.
 */
public class InventoryCloseEvent extends Event {
}
