// Stand-in for the Bukkit server API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration description;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// the server hands in what it loaded the plug-in with
	public void init(Server server, File dataFolder, FileConfiguration description) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.description = description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Server getServer() {
		return server;
	}

	// the commands that plugin.yml declares
	public PluginCommand getCommand(String name) {
		if (!description.contains("commands." + name)) {
			return null;
		}
		if (!commands.containsKey(name)) {
			commands.put(name, new PluginCommand(name));
		}
		return commands.get(name);
	}

	// copies a resource of the plug-in into its data folder, keeping an existing file unless replace
	@Override
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		// Bukkit logs a warning here; this stub returns quietly.
		if (out.exists() && !replace) {
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The plug-in has no resource " + resourcePath);
			}
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			// Bukkit logs this failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
