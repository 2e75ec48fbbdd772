// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation, boolean isOp) implements CommandSender {
	/**
	 * Ignores the permission name: only operators pass.
	 */
	public boolean hasPermission(String permission) { return isOp; }
	public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }
}
