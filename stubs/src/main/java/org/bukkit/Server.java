// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
// It also holds the host's state: players, the world, the scheduler and the recipes.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

/**
 * Unlike Bukkit's Server interface, this class queues tasks itself, and they run only as esperar
 * advances ticks one by one.
 */
public class Server {
	public final PrintStream out;
	public final CommandSender console;
	public final World world = new World("world");
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final List<Player> online = new ArrayList<Player>();
	public final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	final PluginManager pluginManager;
	final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	long tick;

	public Server(File folder, PrintStream out) {
		this.out = out;
		console = message -> out.println("[console] " + message);
		pluginManager = new PluginManager(folder);
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public void schedule(Runnable task, long delay) {
		tasks.put(task, tick + Math.max(1, delay));
	}

	public void esperar(long ticks) {
		for (long i = 0; i < ticks; i++) {
			tick++;
			for (Map.Entry<Runnable, Long> t : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
				if (t.getValue() <= tick) {
					tasks.remove(t.getKey());
					try {
						t.getKey().run();
					} catch (RuntimeException e) {
						error("Error in a scheduled task", e);
					}
				}
			}
		}
	}

	public void error(String what, Throwable e) {
		out.println("[error] " + what);
		e.printStackTrace(out);
	}
}
