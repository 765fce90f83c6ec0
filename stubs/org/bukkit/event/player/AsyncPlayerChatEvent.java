// Stand-in for the Bukkit server API: a player chats.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Carries no player or message, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent extends Event {
}
