// Stand-in for the Bukkit API, not the real one: reads a configuration from YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			e.printStackTrace();
			return new YamlConfiguration();
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		Object loaded = new Yaml().load(in);
		if (loaded instanceof Map) {
			config.root = (Map<String, Object>) loaded;
		}
		return config;
	}
}
