// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, LEVEL_UP, NOTE_PLING, NOTE_STICKS, VILLAGER_NO
}
