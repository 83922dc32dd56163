package me.TormeNix.Base.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, handled like JavaPlugin's own config.yml.
 */
public class PlayerData {

	private final JavaPlugin plugin;

	private final String name;

	private final File file;

	private FileConfiguration config;

	public PlayerData(JavaPlugin plugin, String name) {
		this.plugin = plugin;
		this.name = name;
		this.file = new File(plugin.getDataFolder(), name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the file into a new instance, with the bundled resource of the same name, if any, as
	 * defaults.
	 */
	@SuppressWarnings("deprecation")
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
		InputStream defConfigStream = plugin.getResource(name);
		if (defConfigStream != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(defConfigStream));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
