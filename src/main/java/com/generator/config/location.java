/*
 * Declares location.yml at the data folder root, which holds the placed generator records.
 * exception() is true, so the file survives version mismatches and is replaced only when it has no
 * version key.
 */
package com.generator.config;

import com.generator.protocol.ConfigID;

import org.bukkit.configuration.file.FileConfiguration;

public class location extends Config {

	@Override
	public int version() {
		return 0;
	}

	@Override
	public String info() {
		return "gens config";
	}

	@Override
	public String name() {
		return "location";
	}

	@Override
	public ConfigID ID() {
		return ConfigID.LOCATION;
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
