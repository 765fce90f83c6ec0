/*
 * Declares generators.yml at the data folder root. exception() is true, so ConfigManager keeps an
 * existing file when its version differs and replaces it only when the version key is missing.
 */
package com.generator.config;

import com.generator.protocol.ConfigID;

import org.bukkit.configuration.file.FileConfiguration;

public class blocks extends Config {

	@Override
	public int version() {
		return 0;
	}

	@Override
	public String info() {
		return "generators config";
	}

	@Override
	public String name() {
		return "generators";
	}

	@Override
	public ConfigID ID() {
		return ConfigID.GENERATORS;
	}

	@Override
	public FileConfiguration getInstance() {
		return configuration;
	}

	@Override
	public boolean exception() {
		return true;
	}

	@Override
	public String Folder() {
		return null;
	}

}
