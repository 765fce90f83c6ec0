/*
 * Creates and registers the Place and Break listeners. generator.instance must be set before
 * construction, and ConfigManager.setup must run before setup.
 */
package com.generator.events;

import com.generator.main.generator;

import java.util.ArrayList;

import org.bukkit.plugin.Plugin;

public class EventHandler {
	public static ArrayList<SubEvent> events = new ArrayList<>();
	private Plugin plugin = generator.instance;

	public void setup() {
		events.add(new Place());
		events.add(new Break());

		for (int i = 0; i < events.size(); i++) {
			plugin.getServer().getPluginManager().registerEvents(events.get(i), plugin);
		}
	}
}
