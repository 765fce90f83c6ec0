/*
 * Loads one YAML file per subclass, which supplies the file name, optional subfolder and version
 * flags. setup finds the file under the plugin data folder, copying the bundled resource there if
 * it is absent, then loads it. getConfig, save and reload use the file and configuration that
 * setup sets, so setup must run first.
 */
package com.generator.config;

import com.generator.protocol.ConfigID;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class Config {
	/**
	 * ConfigManager compares the file's version key with this field, not with version(); the
	 * subclasses here leave it at 1.
	 */
	public int version = 1;

	public abstract String info();

	String name = "";
	public abstract String name();

	public abstract ConfigID ID();

	public abstract int version();

	public abstract FileConfiguration getInstance();

	public abstract boolean exception();

	public abstract String Folder();
	
	public File modules;
	public FileConfiguration configuration;

	public void setup(Plugin plugin) {
		// A null or empty Folder() puts the file at the data folder root, and every subclass here
		// returns null.
		if (Folder() == "" || Folder() == null) {
			modules = new File(plugin.getDataFolder().getAbsolutePath() + File.separator + name() + ".yml");

			if (!modules.exists()) {
				plugin.saveResource(name() + ".yml", false);
				configuration = YamlConfiguration.loadConfiguration(modules);
			} else {

				configuration = YamlConfiguration.loadConfiguration(modules);
			}
		} else {
			new File(plugin.getDataFolder().getAbsolutePath() + "\\" + Folder()).mkdirs();
			modules = new File(plugin.getDataFolder().getAbsolutePath() + "\\" + Folder() + "\\" + name() + ".yml");

			if (!modules.exists()) {
				plugin.saveResource(Folder() + "\\" + name() + ".yml", false);
				configuration = YamlConfiguration.loadConfiguration(modules);
			} else {

				configuration = YamlConfiguration.loadConfiguration(modules);
			}
		}
		System.out.println(modules);
	}

	public void save(Plugin plugin) {
		try {
			getConfig().save(modules);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public FileConfiguration getConfig() {
		return configuration;
	}

	public void reload() throws IOException {
		configuration = YamlConfiguration.loadConfiguration(modules);
	}

}
