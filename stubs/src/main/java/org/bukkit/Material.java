// Stands in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR(0), GOLDEN_APPLE(322), SLIME_BALL(341), COMPASS(345);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}
}
