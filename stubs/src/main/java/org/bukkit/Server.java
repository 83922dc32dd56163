// Stand-in for a Bukkit server, not the real one: loads one plugin like a server and runs console lines and
// delayed tasks on one main thread. It has three worlds, offline-mode players and a stand-in Vault permission service.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File dir;
	private final PrintStream out;
	private final ScheduledThreadPoolExecutor mainThread = new ScheduledThreadPoolExecutor(1);
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private JavaPlugin plugin;
	private int maxPlayers = 20;
	/** Prints each record at its level. */
	final Logger logger = new Logger("Server", null) {
		@Override
		public void log(LogRecord record) {
			print("[" + record.getLevel() + "] " + record.getMessage());
		}
	};
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler(mainThread);
	final Map<String, World> worlds = new LinkedHashMap<>();
	/** Online players by lower-case name. */
	final Map<String, Player> online = new LinkedHashMap<>();

	/** Has every permission; its messages print as they are. */
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/** A server whose worlds and plugins/ folder are in dir, printing to out. */
	public Server(File dir, PrintStream out) {
		this.dir = dir;
		this.out = out;
		mainThread.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, new World(name, new File(dir, name)));
		}
		servicesManager.register(Permission.class, new Permission());
		Bukkit.server = this;
	}

	/** Runs the server in this folder on the plugin jar (or classes folder) named first, reading console lines. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !server.mainThread.isShutdown() && (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				server.line(line);
			}
		}
		if (!server.mainThread.isShutdown()) {
			server.line("stop");
		}
	}

	/** Reads plugin.yml, creates the main class, declares its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URL jar = file.isDirectory() ? file.toURI().toURL() : new URL("jar:" + file.toURI() + "!/");
		Map<String, Object> description;
		try (InputStream in = new URL(jar, "plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, jar, new File(dir, "plugins/" + name));
		// Only command names are declared here. Bukkit also registers the aliases listed in
		// plugin.yml, so an alias typed at this console gives Unknown command.
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(command, new Command(command));
		}
		mainThread.submit(plugin::onEnable).get();
	}

	/** Runs one console line on the main thread and waits for it; a failure is printed and the server goes on. */
	public void line(String line) throws Exception {
		mainThread.submit(() -> {
			try {
				handle(line.trim().split(" +"));
			} catch (Exception e) {
				print("Could not run '" + line + "': " + e);
				e.printStackTrace(out);
			}
		}).get();
	}

	private void handle(String[] words) throws Exception {
		Player player = words.length > 1 ? online.get(words[1].toLowerCase()) : null;
		if (player == null && List.of("as", "chat", "break", "place", "give", "look").contains(words[0])) {
			print("No player online by that name");
			return;
		}
		switch (words[0]) {
		case "join" -> join(words[1]);
		case "op" -> ops.add(words[1].toLowerCase());
		case "as" -> dispatch(player, words[2], Arrays.copyOfRange(words, 3, words.length));
		case "chat" -> {
			String text = "<" + player.getName() + "> " + String.join(" ", Arrays.copyOfRange(words, 2, words.length));
			// Unlike Bukkit, this event is called on the main thread and carries no message or
			// format. A cancelled chat is still delivered and printed below.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, new LinkedHashSet<>(online.values()));
			pluginManager.callEvent(event);
			event.getRecipients().forEach(recipient -> recipient.sendMessage(text));
			print(text);
		}
		case "break", "place" -> {
			Event event = words[0].equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
			pluginManager.callEvent(event);
			print(words[0] + " by " + player.getName() + (event.isCancelled() ? ": cancelled" : ": done"));
		}
		case "give" -> {
			ItemStack item = new ItemStack(words[2]);
			item.setDurability(words.length > 3 ? Short.parseShort(words[3]) : 0);
			player.getInventory().setItem(0, item);
		}
		case "look" -> print(player.toString());
		case "stop" -> {
			plugin.onDisable();
			print("Stopping the server");
			mainThread.shutdown();
		}
		default -> dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Logs a player in at the spawn of "world", unless the server is full. */
	private void join(String name) throws Exception {
		if (online.size() >= maxPlayers) {
			print(name + " could not join: the server is full");
			return;
		}
		Player player = new Player(this, name, worlds.get("world").getSpawnLocation());
		online.put(name.toLowerCase(), player);
		print(name + " joined from " + player.getAddress());
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			// The boolean result is dropped, whereas Bukkit sends the command's usage text when an
			// executor returns false.
			command.execute(sender, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace(out);
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public void kick(Player player, String reason) {
		// Unlike Bukkit, no kick or quit event is called before the player is removed.
		if (online.remove(player.getName().toLowerCase()) != null) {
			print(player.getName() + " was kicked: " + reason);
		}
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	/**
	 * Returns nothing, whereas Bukkit's broadcastMessage returns how many players received the
	 * message.
	 */
	void broadcastMessage(String message) {
		online.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}
}
