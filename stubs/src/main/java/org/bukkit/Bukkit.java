// Stand-in for Bukkit 1.12's org.bukkit.Bukkit: static façade over the one Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;
	public static Server getServer(){
		return server;
	}
	/**
	 * Any call replaces the server here, while Bukkit throws UnsupportedOperationException once a
	 * server is set.
	 */
	public static void setServer(Server server){
		Bukkit.server = server;
	}
	public static World getWorld(String name){
		return server.getWorld(name);
	}
	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}
	public static Collection<? extends Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}
	public static Player getPlayer(String name){
		return server.getPlayer(name);
	}
	public static Inventory createInventory(InventoryHolder owner, int size, String title){
		return server.createInventory(owner, size, title);
	}
	public static String getVersion(){
		return server.getVersion();
	}
}
