/*
 * Lets each player place one lapis block marker at their feet with the shiplock command, recording
 * its block coordinates in the plugin config under name.<player>. Breaking any lapis block scans
 * those entries for matching coordinates: the owner or a holder of shiplock.override frees the
 * entry, and anyone else has the break cancelled. The config is the shared state and is saved
 * after every change.
 */
package me.Peltador.shiplock;

import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Shiplock extends JavaPlugin implements Listener {

	
	public final Logger logger = Logger.getLogger("Minecraft");
	
	@Override
	public void onDisable() {
		final PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!");
	}

	@Override
	public void onEnable() {
		final PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
		
	    // Registers this object as a listener so that onBlockBreak receives block break events.
	    Bukkit.getPluginManager().registerEvents(this, this);
		initialiseconfigs();
		}
	
	private void initialiseconfigs() {
		FileConfiguration locations = this.getConfig();
	    // Copies any default values into the live config, and saveConfig then writes the result to
	    // the plugin's data folder.
	    locations.options().copyDefaults(true);
	    this.saveConfig();
		}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players get false, which Bukkit treats as a failed command and answers with the
		// usage text.
		if (!(sender instanceof Player)) return false;
		Player player = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("shiplock")){
				
				String name = player.getName();
				String path = "name." + name;
						
				String locationXPath = path + ".locationX";
				String locationYPath = path + ".locationY";
				String locationZPath = path + ".locationZ";
				
				// An existing name.<player> section blocks a second lock, and the player is shown
				// the stored coordinates instead.
				if (getConfig().contains(path)) {
					player.sendMessage(ChatColor.RED + "You already have a shiplock on the location: " + "(x=" + getConfig().getString(locationXPath)  + ", y=" + getConfig().getString(locationYPath) + ", z= " + getConfig().getString(locationZPath) +")! Before you can make a new one you have to destroy the old one!");
				}
				
				else {
					Location location = player.getLocation();
					// Replaces the block containing the player's position with lapis.
					location.getBlock().setType(Material.LAPIS_BLOCK);
					
					// Stores whole block coordinates, so a player standing at x=10.7 is saved as
					// 10, and one at x=-0.3 as -1.
					this.getConfig().set(locationXPath, location.getBlock().getX());
					this.getConfig().set(locationYPath, location.getBlock().getY());
					this.getConfig().set(locationZPath, location.getBlock().getZ());
					this.saveConfig();
					player.sendMessage(ChatColor.GREEN + "You succesfully created a shiplock!");
				}
				
										
				return true;
				
			}
			
		
		return false;
		}
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		Player player = event.getPlayer();
		Material material = event.getBlock().getType();
		if (material == Material.LAPIS_BLOCK){
			// Block location coordinates are whole numbers, so 10.0 here equals the stored 10 read
			// back through getDouble.
			Double locationX = event.getBlock().getLocation().getX();
			Double locationY = event.getBlock().getLocation().getY();
			Double locationZ = event.getBlock().getLocation().getZ();
			
			// With false, only the direct children are returned, which are the player names.
			Set<String> keys = this.getConfig().getConfigurationSection("name").getKeys(false);
			String[] names = keys.toArray(new String[0]);
			// Look for the shiplock stored at the broken block's position
			for (int i = 0; i < keys.size(); i++) {
				if (this.getConfig().getDouble("name." + names[i] + ".locationX") == locationX && this.getConfig().getDouble("name." + names[i] + ".locationY") == locationY && this.getConfig().getDouble("name." + names[i] + ".locationZ") == locationZ) {
					if (names[i].equals(player.getName()) || player.hasPermission("shiplock.override")) {
				    	this.getConfig().set("name." + names[i] + ".locationX", null);
				    	this.getConfig().set("name." + names[i] + ".locationY", null);
				    	this.getConfig().set("name." + names[i] + ".locationZ", null);
				    	// Clearing the whole section makes contains(path) false again, so the
				    	// owner can create a new lock.
				    	this.getConfig().set("name." + names[i], null);
				    	this.saveConfig();
				    	player.sendMessage(ChatColor.GREEN + "You have succesfully removed this shiplock!");
				    }
					else {
						// Cancelling the event leaves the block and its config entry in place.
						event.setCancelled(true);
						player.sendMessage(ChatColor.RED + "You don't have the rights to remove this shiplock!");
								}
					}
				}
			}
		}
	}
