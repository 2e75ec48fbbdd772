// Stands in for the Bukkit server: plays players' actions from standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Bukkit has no such entry point; this one replays stdin lines of "name x y z action" or "op
	 * name".
	 */
	public static void main(String[] args) throws Exception {
		pluginManager = new PluginManager();
		var description = JavaPlugin.resource("plugin.yml");
		var plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		var operators = new HashSet<String>();
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			String[] words = input.nextLine().split(" ");
			if (words[0].equals("op")) {
				operators.add(words[1]);
				continue;
			}
			var player = new Player(words[0], new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])), operators.contains(words[0]));
			String command = words[4].substring(1);
			if (words[4].equals("break")) {
				var event = new BlockBreakEvent(player.getLocation().getBlock(), player);
				for (var listener : pluginManager)
					for (var method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
				if (!event.isCancelled()) event.getBlock().setType(Material.AIR);
				System.out.println(words[0] + (event.isCancelled() ? " could not break it" : " broke it"));
			} else if (description.contains("commands." + command)) {
				// The result is ignored, whereas Bukkit sends the command's usage message on
				// false.
				plugin.onCommand(player, new Command(command), command, Arrays.copyOfRange(words, 5, words.length));
			} else {
				System.out.println("Unknown command.");
			}
		}
		plugin.onDisable();
	}
}
