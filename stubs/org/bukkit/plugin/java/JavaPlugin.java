// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private final File configFile = new File("plugins/" + getDescription().getName(), "config.yml");

	public static YamlConfiguration resource(String name) { return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/" + name))); }

	public PluginDescriptionFile getDescription() {
		var yaml = resource("plugin.yml");
		return new PluginDescriptionFile(yaml.getString("name"), yaml.getString("version"));
	}

	{
		config.setDefaults(resource("config.yml"));
		if (configFile.exists()) {
			var saved = YamlConfiguration.loadConfiguration(configFile);
			for (String key : saved.getKeys(false)) config.set(key, saved.get(key));
		}
	}

	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		var yaml = new YamlConfiguration(config);
		// Defaults are always written too, which Bukkit's saveConfig does not force.
		yaml.getOptions().setCopyDefaults(true);
		configFile.getParentFile().mkdirs();
		// Bukkit logs a failed save; this stub throws.
		try { yaml.save(configFile); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
