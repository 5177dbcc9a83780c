// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit;

// Each with its legacy type id.
public enum Material {
	AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11),
	REDSTONE_WIRE(55), BOW(261), ARROW(262), GOLD_INGOT(266), DIAMOND_SWORD(276), IRON_CHESTPLATE(307),
	GOLDEN_APPLE(322), WATER_BUCKET(326), LAVA_BUCKET(327), SKULL_ITEM(397);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
