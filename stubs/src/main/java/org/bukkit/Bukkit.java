// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	// A copy, so that players can be kicked while it is walked.
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.online);
	}

	public static void broadcastMessage(String message) {
		server.out.println("[broadcast] " + message);
	}

	public static Player getPlayer(String name) {
		for (Player p : server.online) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}
}
