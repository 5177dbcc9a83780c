// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.scoreboard;

public class Objective {
	final String name, criteria;
	DisplaySlot slot;
	String displayName;

	Objective(String name, String criteria) {
		this.name = name;
		this.criteria = criteria;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String toString() {
		return name + " " + criteria + " " + slot + " \"" + displayName + "\"";
	}
}
