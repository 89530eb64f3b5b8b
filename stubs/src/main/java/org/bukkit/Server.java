// Stand-in for Bukkit 1.12's org.bukkit.Server: an in-memory server with the world "world".
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public ServicesManager getServicesManager(){
		return servicesManager;
	}
	public Collection<? extends Player> getOnlinePlayers(){
		return new ArrayList<>(players.values());
	}
	public Player getPlayer(String name){
		return players.get(name);
	}
	public String getVersion(){
		// A fixed text here, while Bukkit reports the running server's version.
		return "standin-1.0 (MC: 1.12.2)";
	}
	/**
	 * The owner is ignored here, while in Bukkit it becomes the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title){
		return new Inventory(size, title);
	}
	public Player addPlayer(String name, boolean op){
		Player player = new Player(name, op, new Location(world, 0, 64, 0));
		players.put(name, player);
		return player;
	}
}
