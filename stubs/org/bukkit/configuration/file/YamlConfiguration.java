// Stand-in for the Bukkit server API: a configuration kept as YAML, which snakeyaml reads and writes.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(root);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			// An unreadable file throws here, where Bukkit logs the error and returns an empty
			// configuration.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML also throws from load instead of being logged.
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			copy((Map<?, ?>) data, "", config);
		}
		return config;
	}

	// sets each value under its dotted path, so that every key is a string
	private static void copy(Map<?, ?> section, String prefix, YamlConfiguration config) {
		for (Map.Entry<?, ?> entry : section.entrySet()) {
			if (entry.getValue() instanceof Map) {
				copy((Map<?, ?>) entry.getValue(), prefix + entry.getKey() + ".", config);
			} else {
				config.set(prefix + entry.getKey(), entry.getValue());
			}
		}
	}
}
