package me.TormeNix.Base;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin, as compiled, in the stand-in server in a new folder for each test.
 */
abstract class ServerTest {

	@TempDir
	File dir;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
	}

	@AfterEach
	void stop() throws Exception {
		if (server != null) {
			server.line("stop");
			server = null;
		}
	}

	/** Runs console lines and returns what was printed since the last run. */
	String run(String... lines) throws Exception {
		for (String line : lines) {
			server.line(line);
		}
		synchronized (out) {
			String printed = out.toString(StandardCharsets.UTF_8);
			out.reset();
			return printed;
		}
	}

	/** What was printed since the last run, after waiting for delayed tasks. */
	String after(long millis) throws Exception {
		Thread.sleep(millis);
		return run();
	}

	YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/Origin/" + name));
	}

	/** Sets values on disk in one of the plugin's files: a path, its value, the next path... */
	void edit(String name, Object... pathsAndValues) throws Exception {
		YamlConfiguration config = file(name);
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			config.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		}
		config.save(new File(dir, "plugins/Origin/" + name));
	}

	void restartWith(String name, Object... pathsAndValues) throws Exception {
		stop();
		edit(name, pathsAndValues);
		start();
	}
}
