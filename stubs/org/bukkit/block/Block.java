// Stands in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public record Block(int getX, int getY, int getZ) {
	/**
	 * One static map is the whole world.
	 */
	private static final java.util.Map<Block, Material> WORLD = new java.util.HashMap<>();

	public Material getType() { return WORLD.getOrDefault(this, Material.AIR); }
	public void setType(Material type) { WORLD.put(this, type); }
	public Location getLocation() { return new Location(getX, getY, getZ); }
}
