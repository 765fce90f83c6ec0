/*
 * This is the contract each /gen sub command fills for CommandManager's lookup, permission check
 * and help listing.
 */
package com.generator.commands;

import org.bukkit.entity.Player;

public abstract class SubCommand
{
	public abstract void onCommand(Player player, String[] args);

	public abstract String name();

	public abstract String info();

	public abstract String[] aliases();

	public abstract String permission();
}
