// Stand-in for the Bukkit API, not the real one: calls the @EventHandler methods that take an event's type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Consumer<Event>> handlers = new ArrayList<>();

	/**
	 * Handlers run in the order they were registered, whereas Bukkit sorts them by priority.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (IllegalAccessException | InvocationTargetException e) {
							System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getName());
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		handlers.forEach(handler -> handler.accept(event));
	}
}
