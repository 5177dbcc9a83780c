// Stand-in of the NametagEdit plugin (no registry serves it): setPrefix records the prefix on the player,
// where the console's `look` shows it.
package com.nametagedit.plugin;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NametagEdit extends JavaPlugin {
	static final Api api = new Api();

	public static Api getApi() {
		return api;
	}

	public static class Api {
		public void setPrefix(Player player, String prefix) {
			player.prefix = prefix;
		}
	}
}
