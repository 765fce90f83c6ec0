// Stand-in for the Bukkit server API: a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
	File getDataFolder();

	Server getServer();

	void saveResource(String resourcePath, boolean replace);
}
