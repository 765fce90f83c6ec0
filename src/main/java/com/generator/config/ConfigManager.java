/*
 * Keeps the plugin's config list. setup creates and loads the four configs and replaces any file
 * whose version key is missing or stale, while getConfig and save look up or write the registered
 * configs. Until setup runs the list is empty and getConfig returns null.
 */
package com.generator.config;

import com.generator.Utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {
	public static ArrayList<Config> config = new ArrayList<Config>();

	public static void setup(Plugin plugin) {
		config.add(new messages());
		config.add(new permissions());
		config.add(new blocks());
		config.add(new location());
		for (int i = 0; i < config.size(); i++) {
			config.get(i).setup(plugin);
			if (config.get(i).Folder() != "" && config.get(i).Folder() != null) {
				// && binds tighter than ||, so a file without a version key is always reset, while
				// a differing number resets it only when exception() is false; e.g. messages with
				// version 2 is reset, but generators with version 2 is kept.
				if (!config.get(i).configuration.contains("version")
						|| (config.get(i).configuration.getInt("version") != config.get(i).version)
								&& config.get(i).exception() == false) {
					new File(plugin.getDataFolder() + "\\" + config.get(i).Folder() + "\\", config.get(i).name() + ".yml").delete();
					plugin.saveResource(config.get(i).Folder() + "\\" + config.get(i).name() + ".yml", false);
					config.get(i).configuration = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), config.get(i).name() + ".yml"));
					
					Utils.sendConsoleMessage(config.get(i).name() + " has an invalid version reseting...");
					
				}
			} else if (!config.get(i).configuration.contains("version")
					|| (config.get(i).configuration.getInt("version") != config.get(i).version)
							&& config.get(i).exception() == false) {
				new File(plugin.getDataFolder(), config.get(i).name() + ".yml").delete();
				plugin.saveResource(config.get(i).name() + ".yml", false);
				// The values already loaded stay in place, and the freshly copied file only
				// supplies defaults for keys they lack.
				config.get(i).configuration
						.setDefaults(YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), config.get(i).name() + ".yml")));
				Utils.sendConsoleMessage(config.get(i).name() + " has an invalid version reseting...");
			}
		
		}
	}

	/**
	 * Matching ignores case, so getConfig("Location") finds the location config.
	 */
	public static Config getConfig(String name) {
		for (int i = 0; i < config.size(); i++) {
			if (config.get(i).name().equalsIgnoreCase(name)) {
				return config.get(i);
			}
		}
		return null;
	}

	public static void save(Plugin plugin) {
		for (int i = 0; i < config.size(); i++) {
			config.get(i).save(plugin);
		}
	}

}
