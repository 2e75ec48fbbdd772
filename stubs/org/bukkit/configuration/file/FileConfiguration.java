// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

public class FileConfiguration extends org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration {
	/**
	 * Returns this config itself, unlike Bukkit.
	 */
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { getOptions().setCopyDefaults(value); }
}
