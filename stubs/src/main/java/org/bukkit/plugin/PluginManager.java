// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	final File folder;
	final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	final Map<Listener, Plugin> listeners = new LinkedHashMap<Listener, Plugin>();

	public PluginManager(File folder) {
		this.folder = folder;
	}

	// Loads the plugin that a plugin.yml describes (main, name, commands).
	@SuppressWarnings("unchecked")
	public void load(URL description) throws Exception {
		Map<String, Object> d;
		try (InputStream in = description.openStream()) {
			d = new Yaml().load(in);
		}
		Plugin plugin = (Plugin) Class.forName((String) d.get("main"), true, Thread.currentThread().getContextClassLoader())
				.getDeclaredConstructor().newInstance();
		Map<String, Object> commands = (Map<String, Object>) d.get("commands");
		add(plugin, (String) d.get("name"), commands == null ? Collections.<String>emptySet() : commands.keySet());
	}

	public void add(Plugin plugin, String name, Collection<String> commands) {
		plugin.name = name;
		plugin.commands = commands;
		plugin.dataFolder = new File(folder, "plugins/" + name);
		plugins.put(name, plugin);
	}

	// A plugin that disables itself in onEnable stays disabled.
	public void enableAll() {
		for (Plugin plugin : new ArrayList<Plugin>(plugins.values())) {
			plugin.enabled = true;
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				Bukkit.getServer().error("Error occurred while enabling " + plugin.getName(), e);
				disablePlugin(plugin);
			}
		}
	}

	public void disableAll() {
		for (Plugin plugin : plugins.values()) {
			disablePlugin(plugin);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Listeners and scheduled tasks stay here; Bukkit unregisters the listeners and cancels the
	 * tasks on disable.
	 */
	public void disablePlugin(Plugin plugin) {
		if (plugin.enabled) {
			plugin.enabled = false;
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				Bukkit.getServer().error("Error occurred while disabling " + plugin.getName(), e);
			}
		}
	}

	/**
	 * Bukkit refuses listeners of a disabled plugin, which this stub accepts.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	// Calls each @EventHandler that takes the event, but a disabled plugin's.
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Plugin> l : listeners.entrySet()) {
			if (!l.getValue().isEnabled()) {
				continue;
			}
			// Public methods only; Bukkit also calls non-public handlers declared in the
			// listener's class, and orders all handlers by priority.
			for (Method m : l.getKey().getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l.getKey(), event);
					} catch (InvocationTargetException e) {
						Bukkit.getServer().error("Could not pass event " + event.getClass().getSimpleName() + " to "
								+ l.getValue().getName(), e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	// Runs /line for the sender; a false result sends the usage, as a server does.
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		String label = words[0].toLowerCase();
		for (Plugin plugin : plugins.values()) {
			// Aliases, permissions and the plugin.yml usage are ignored here; Bukkit honours them.
			if (plugin.enabled && plugin.commands.contains(label)) {
				try {
					if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage("/" + label);
					}
				} catch (RuntimeException e) {
					Bukkit.getServer().error("Unhandled exception executing command '" + line + "' in plugin "
							+ plugin.getName(), e);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
