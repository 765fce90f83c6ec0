/*
 * Base for the plugin's listeners. Subclasses supply name, bypass and info texts plus move, damage
 * and chat handlers, and they inherit MessageUtils, whose message strings Place and Break use.
 */
package com.generator.events;

import com.generator.Utils.MessageUtils;

import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public abstract class SubEvent extends MessageUtils implements Listener{
	public abstract String name();

	public abstract String bypass();

	public abstract String info();

	@org.bukkit.event.EventHandler
	public abstract void Movement(PlayerMoveEvent e);

	@org.bukkit.event.EventHandler
	public abstract void Attack(EntityDamageEvent e);

	@org.bukkit.event.EventHandler
	public abstract void PlayerMessage(AsyncPlayerChatEvent e);
}
