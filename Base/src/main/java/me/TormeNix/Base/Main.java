/*
 * Plugin entry point that loads player_data.yml, config.yml and lang.yml, hooks Vault permissions,
 * binds the command executors and listeners, then applies the stored player limit. The loaded
 * files live in public static fields (data, config, LANG) that commands and listeners read
 * directly, so onEnable fills them before registering anything that uses them. BaseCommand and
 * SetMaxPlayersCommand change config and save it through this instance. On disable both data files
 * are written back and the static instance is cleared.
 */
package me.TormeNix.Base;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.TormeNix.Base.Commands.AdventureCommand;
import me.TormeNix.Base.Commands.BaseCommand;
import me.TormeNix.Base.Commands.BlacklistCommand;
import me.TormeNix.Base.Commands.BroadcastCommand;
import me.TormeNix.Base.Commands.CopyInventoryCommand;
import me.TormeNix.Base.Commands.CraftCommand;
import me.TormeNix.Base.Commands.CreativeCommand;
import me.TormeNix.Base.Commands.EnchantCommand;
import me.TormeNix.Base.Commands.EnderChestCommand;
import me.TormeNix.Base.Commands.FlyCommand;
import me.TormeNix.Base.Commands.HealCommand;
import me.TormeNix.Base.Commands.InventorySeeCommand;
import me.TormeNix.Base.Commands.KillCommand;
import me.TormeNix.Base.Commands.RenameCommand;
import me.TormeNix.Base.Commands.RepairCommand;
import me.TormeNix.Base.Commands.ServerStatsCommand;
import me.TormeNix.Base.Commands.SetMaxPlayersCommand;
import me.TormeNix.Base.Commands.SuicideCommand;
import me.TormeNix.Base.Commands.TeleportAllCommand;
import me.TormeNix.Base.Commands.TeleportCommand;
import me.TormeNix.Base.Commands.TeleportHereCommand;
import me.TormeNix.Base.Commands.ToggleBlocksCommand;
import me.TormeNix.Base.Commands.ToggleChatCommand;
import me.TormeNix.Base.Commands.WorldCommand;
import me.TormeNix.Base.Events.ChatEvent;
import me.TormeNix.Base.Events.ServerManager;
import me.TormeNix.Base.Events.ToggleBlocksEvent;
import me.TormeNix.Base.Profile.ProfileManager;
import me.TormeNix.Base.Utils.Lang;
import me.TormeNix.Base.Utils.PlayerData;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// Base Variables
	private final Logger log = Bukkit.getLogger();

	// Plugin Instance Handling
	private static Main plugin;

	// Config Handling
	public static YamlConfiguration LANG;

	/**
	 * Set by loadLang to the file the lang config is saved to; getLangFile returns it.
	 */
	public static File LANG_FILE;

	/**
	 * Read by ServerManager on every join, written by SetMaxPlayersCommand and reassigned by
	 * BaseCommand after a reload.
	 */
	public static FileConfiguration config;

	// Permission accessing
	private static Permission perms = null;

	// Player data handling
	public static PlayerData data;

	// ON ENABLE

	@Override
	public void onEnable() {
		// Console output
		log.info("[Origin] Enabling...");
		// Set first so getPlugin works for anything created during the rest of enabling.
		plugin = this;
		// Copy default configuration
		this.getConfig().options().copyDefaults(true);

		// Player data handling
		log.info("[Origin] Loading player_data.yml...");
		data = new PlayerData(this, "player_data.yml");
		data.saveConfig();
		data.getConfig().options().copyDefaults(true);
		data.saveConfig();
		data.reloadConfig();

		// Config Handling
		log.info("[Origin] Loading config.yml");
		// saveConfig writes the in-memory config with copyDefaults on, so the file exists before
		// saveDefaultConfig, which only writes the bundled config.yml when no file is there;
		// reloadConfig then builds a fresh instance, so config is captured only after it.
		saveConfig();
		saveDefaultConfig();
		reloadConfig();
		config = this.getConfig();

		log.info("[Origin] Loading lang.yml...");
		// Commands and listeners send Lang messages, so this runs before they are registered.
		loadLang();

		// Vault permissions, declared in plugin.yml as a dependency
		setupPermissions();

		// Commands
		log.info("[Origin] Loading commands...");
		registerCommands();

		// Events
		log.info("[Origin] Loading events...");
		registerEvents();

		// Server
		log.info("[Origin] Loading server settings...");
		// Runs after config is assigned, since it reads the stored limit from it.
		loadServerSettings();

		// Console output
		log.info("[Origin] Finished!");
	}

	// ON DISABLE

	@Override
	public void onDisable() {
		saveData();
		plugin = null;
	}

	// Methods

	private void saveData() {
		// Only called from onDisable, so changes held in memory during the session reach disk on
		// shutdown.
		data.saveConfig();
		saveConfig();
	}

	// Miscellaneous

	// Event registration method call
	private void registerEvents() {
		PluginManager manager = Bukkit.getPluginManager();
		// ServerManager needs this instance to schedule its delayed kick task.
		manager.registerEvents(new ProfileManager(this), this);
		manager.registerEvents(new ChatEvent(), this);
		manager.registerEvents(new ToggleBlocksEvent(), this);
		manager.registerEvents(new ServerManager(this), this);
	}

	// Command registration method call
	private void registerCommands() {

		// Setting command executors
		this.getCommand("adventure").setExecutor(new AdventureCommand());
		// Each name must be declared in plugin.yml, otherwise getCommand returns null and enabling
		// fails here; BaseCommand and SetMaxPlayersCommand get this instance to reload and save
		// config.yml.
		this.getCommand("base").setExecutor(new BaseCommand(this));
		this.getCommand("blacklist").setExecutor(new BlacklistCommand());
		this.getCommand("broadcast").setExecutor(new BroadcastCommand());
		this.getCommand("copyinventory").setExecutor(new CopyInventoryCommand());
		this.getCommand("craft").setExecutor(new CraftCommand());
		this.getCommand("creative").setExecutor(new CreativeCommand());
		this.getCommand("enchant").setExecutor(new EnchantCommand());
		this.getCommand("enderchest").setExecutor(new EnderChestCommand());
		this.getCommand("fly").setExecutor(new FlyCommand());
		this.getCommand("heal").setExecutor(new HealCommand());
		this.getCommand("inventorysee").setExecutor(new InventorySeeCommand());
		this.getCommand("kill").setExecutor(new KillCommand());
		this.getCommand("rename").setExecutor(new RenameCommand());
		this.getCommand("repair").setExecutor(new RepairCommand());
		this.getCommand("setmaxplayers").setExecutor(new SetMaxPlayersCommand(this));
		this.getCommand("serverstatus").setExecutor(new ServerStatsCommand());
		this.getCommand("suicide").setExecutor(new SuicideCommand());
		this.getCommand("teleportall").setExecutor(new TeleportAllCommand());
		this.getCommand("teleport").setExecutor(new TeleportCommand());
		this.getCommand("teleporthere").setExecutor(new TeleportHereCommand());
		this.getCommand("toggleblocks").setExecutor(new ToggleBlocksCommand());
		this.getCommand("togglechat").setExecutor(new ToggleChatCommand());
		this.getCommand("world").setExecutor(new WorldCommand());

	}

	// Server setting loader
	private void loadServerSettings() {
		// Reapplies the limit last stored by /setmaxplayers; a missing key with no default reads
		// as 0.
		this.getServer().setMaxPlayers(config.getInt("Settings.MaxPlayers"));
	}

	// Lang file and config handling
	public YamlConfiguration loadLang() {
		// When lang.yml is missing, the data folder and an empty file are created, and if the jar
		// bundles a lang.yml its contents are saved over the empty file, handed to Lang and
		// returned at once.
		File lang = new File(getDataFolder(), "lang.yml");
		if (!lang.exists()) {
			try {
				getDataFolder().mkdir();
				lang.createNewFile();
				InputStream defConfigStream = getResource("lang.yml");
				// Without a bundled copy, control falls through and the empty file is filled with
				// defaults below.
				if (defConfigStream != null) {
					@SuppressWarnings("deprecation")
					YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
					defConfig.save(lang);
					Lang.setFile(defConfig);
					return defConfig;
				}
			} catch (IOException e) {
				e.printStackTrace();
				log.severe("[Origin] Couldn't create language file.");
				log.severe("[Origin] This is a fatal error. Now disabling");
				this.setEnabled(false);
			}
		}
		// Any message whose path has no string value gets the enum default, so a lang.yml lacking
		// one entry gains it and the save below writes it to disk; existing values are kept.
		YamlConfiguration conf = YamlConfiguration.loadConfiguration(lang);
		for (Lang item : Lang.values()) {
			if (conf.getString(item.getPath()) == null) {
				conf.set(item.getPath(), item.getDefault());
			}
		}
		// Lang reads its messages from this config, and LANG and LANG_FILE expose it to other
		// code.
		Lang.setFile(conf);
		LANG = conf;
		LANG_FILE = lang;
		// A failed save only logs a warning; the in-memory messages, defaults included, still work
		// until restart.
		try {
			conf.save(getLangFile());
		} catch (IOException e) {
			log.log(Level.WARNING, "Origin: Failed to save lang.yml.");
			log.log(Level.WARNING, "Origin: Report this stack trace to <your name>.");
			e.printStackTrace();
		}
		return conf;
	}

	public YamlConfiguration getLang() {
		return LANG;
	}

	public YamlConfiguration loadPlayer() {
		File playerdata = new File(getDataFolder(), "player_data.yml");
		if (!playerdata.exists()) {
			try {
				getDataFolder().mkdir();
				playerdata.createNewFile();
				InputStream defConfigStream = getResource("player_data.yml");
				if (defConfigStream != null) {
					@SuppressWarnings("deprecation")
					YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
					defConfig.save(playerdata);
					Lang.setFile(defConfig);
					return defConfig;
				}
			} catch (IOException e) {
				e.printStackTrace();
				log.severe("[Origin] Couldn't create language file.");
				log.severe("[Origin] This is a fatal error. Now disabling");
				this.setEnabled(false);
			}
		}
		YamlConfiguration conf = YamlConfiguration.loadConfiguration(playerdata);
		for (Lang item : Lang.values()) {
			if (conf.getString(item.getPath()) == null) {
				conf.set(item.getPath(), item.getDefault());
			}
		}
		Lang.setFile(conf);
		LANG = conf;
		LANG_FILE = playerdata;
		try {
			conf.save(getLangFile());
		} catch (IOException e) {
			log.log(Level.WARNING, "Origin: Failed to save lang.yml.");
			log.log(Level.WARNING, "Origin: Report this stack trace to <your name>.");
			e.printStackTrace();
		}
		return conf;
	}

	public YamlConfiguration getPlayerData() {
		return LANG;
	}

	private boolean setupPermissions() {
		// Looks up the Permission provider registered with Bukkit's services manager, which Vault
		// supplies, and reports whether one was found.
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		perms = rsp.getProvider();
		return perms != null;

	}

	/**
	 * Null until setupPermissions has run during onEnable.
	 */
	public static Permission getPermissions() {
		return perms;
	}

	public File getLangFile() {
		return LANG_FILE;
	}

	public static Main getPlugin() {
		// Static access to the running instance; null before onEnable and after onDisable.
		return plugin;
	}
}
