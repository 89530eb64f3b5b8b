// Stand-in for Bukkit 1.12's org.bukkit.Server: an in-memory server with the world "world".
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final World w=new World("world");
	final Map<String,Player> ps=new LinkedHashMap<>();
	final BukkitScheduler sc=new BukkitScheduler();
	final PluginManager pm=new PluginManager();
	final ServicesManager sm=new ServicesManager();
	public World getWorld(String n){return w.getName().equals(n)?w:null;}
	public BukkitScheduler getScheduler(){return sc;}
	public PluginManager getPluginManager(){return pm;}
	public ServicesManager getServicesManager(){return sm;}
	public Collection<? extends Player> getOnlinePlayers(){return new ArrayList<>(ps.values());}
	public Player getPlayer(String n){return ps.get(n);}
	public String getVersion(){return "standin-1.0 (MC: 1.12.2)";}
	public Inventory createInventory(InventoryHolder o,int n,String t){return new Inventory(n,t);}
	public Player addPlayer(String n,boolean op){Player p=new Player(n,op,new Location(w,0,64,0));ps.put(n,p);return p;}
}
