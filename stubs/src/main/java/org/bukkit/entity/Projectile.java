// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {
	final Object shooter;

	public Projectile(Object shooter, Location location) {
		super("Arrow", location);
		this.shooter = shooter;
	}

	public Object getShooter() {
		return shooter;
	}
}
