// Stand-in for Bukkit 1.12's org.bukkit.Bukkit: static façade over the one Server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server s;
	public static Server getServer(){return s;}
	public static void setServer(Server v){s=v;}
	public static World getWorld(String n){return s.getWorld(n);}
	public static BukkitScheduler getScheduler(){return s.getScheduler();}
	public static Collection<? extends Player> getOnlinePlayers(){return s.getOnlinePlayers();}
	public static Player getPlayer(String n){return s.getPlayer(n);}
	public static Inventory createInventory(InventoryHolder o,int n,String t){return s.createInventory(o,n,t);}
	public static String getVersion(){return s.getVersion();}
}
