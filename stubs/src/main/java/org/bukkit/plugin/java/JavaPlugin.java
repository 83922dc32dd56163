// Stand-in for the Bukkit API, not the real one: a plugin's data folder, bundled resources and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private String name;
	private URL jar;
	private File dataFolder;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(Server server, String name, URL jar, File dataFolder) {
		this.server = server;
		this.name = name;
		this.jar = jar;
		this.dataFolder = dataFolder;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	/** A file bundled in the plugin's jar, or null. */
	public InputStream getResource(String filename) {
		try {
			URLConnection connection = new URL(jar, filename).openConnection();
			connection.setUseCaches(false);
			return connection.getInputStream();
		} catch (IOException e) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** A new instance read from config.yml, with the bundled config.yml as defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config to " + configFile + ": " + e);
		}
	}

	/** Copies the bundled config.yml unless the file is there. */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		try (InputStream in = getResource("config.yml")) {
			if (in != null) {
				dataFolder.mkdirs();
				Files.copy(in, configFile.toPath());
			}
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config.yml: " + e);
		}
	}

	public void setEnabled(boolean enabled) {
		if (!enabled) {
			onDisable();
		}
	}
}
