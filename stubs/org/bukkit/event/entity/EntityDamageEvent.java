// Stand-in for the Bukkit server API: an entity is damaged.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * Carries no entity, cause or damage, unlike Bukkit's event.
 */
public class EntityDamageEvent extends Event {
}
