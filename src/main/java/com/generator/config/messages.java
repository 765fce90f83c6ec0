/*
 * Declares messages.yml at the data folder root. exception() is false, so ConfigManager replaces
 * the file with the bundled copy whenever its version key is missing or differs from 1.
 */
package com.generator.config;

import com.generator.protocol.ConfigID;

import org.bukkit.configuration.file.FileConfiguration;

public class messages extends Config {

	@Override
	public int version() {
		return 1;
	}

	@Override
	public String info() {
		return "messaging config";
	}

	@Override
	public String name() {
		return "messages";
	}

	@Override
	public ConfigID ID() {
		return ConfigID.MESSAGES;
	}

	@Override
	public FileConfiguration getInstance() {
		return configuration;
	}

	@Override
	public boolean exception() {
		return false;
	}

	@Override
	public String Folder() {
		return null;
	}

	
}
