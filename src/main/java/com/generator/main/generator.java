/*
 * Plugin entry point: on enable it loads and saves configuration, registers itself as a listener,
 * sets the static instance, sets up commands and events, then starts the repeating generator drop
 * task.
 */
package com.generator.main;

import com.generator.config.ConfigManager;
import com.generator.events.EventHandler;
import com.generator.protocol.tasks;

import java.io.File;

import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class generator extends JavaPlugin implements Listener
{

	public static generator						instance;
	public com.generator.commands.CommandManager	CommandManager;

	public static File							ParentFolder;
	@Override
	public void onEnable()
	{
		//init stuff
		ParentFolder = this.getDataFolder();
		ConfigManager.setup(this);
		ConfigManager.save(this);


		getServer().getPluginManager().registerEvents(this, this);

		// Must be set before new tasks(), whose scheduler call passes generator.instance as the
		// owning plugin.
		instance = this;
		CommandManager = new com.generator.commands.CommandManager();
		CommandManager.setup();
		EventHandler events = new EventHandler();
		events.setup();


		new tasks();

	}

	@Override
	public void onDisable()
	{
	}


	@org.bukkit.event.EventHandler(priority = EventPriority.HIGHEST)
	private void onInvOpen(InventoryOpenEvent e)
	{
		// Stops the player's motion whenever any inventory opens, handled at HIGHEST priority.
		e.getPlayer().setVelocity(new Vector(0, 0, 0));

	}

	/**
	 * Returns null until onEnable has run.
	 */
	public static generator getInstance()
	{
		return instance;
	}

}
