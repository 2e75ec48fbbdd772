// Stands in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

public record PluginDescriptionFile(String getName, String getVersion) {}
