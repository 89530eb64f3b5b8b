package ecp.ajneb97;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/**
 * Test helper: the stand-in server with the plug-in enabled from plugin.yml, and the op Steve.
 */
abstract class Servidor {
	@TempDir
	File carpeta;
	Host host;
	EpicCraftingsPlus plugin;
	
	@BeforeEach
	void iniciar(){
		host = new Host(carpeta);
		plugin = (EpicCraftingsPlus)host.load(getClass().getClassLoader());
		host.run("join Steve op");
	}
	@AfterEach
	void parar(){
		host.stop();
	}
	
	Player steve(){
		return Bukkit.getPlayer("Steve");
	}
	/**
	 * Steve's last message, without colours and prefix.
	 */
	String ultimo(){
		List<String> mensajes = steve().getReceivedMessages();
		return ChatColor.stripColor(mensajes.get(mensajes.size()-1)).replace("[ECP] ", "");
	}
	Inventory menu(){
		return steve().getOpenInventory().getTopInventory();
	}
	String titulo(){
		return ChatColor.stripColor(menu().getName());
	}
	String nombre(int slot){
		return ChatColor.stripColor(menu().getItem(slot).getItemMeta().getDisplayName());
	}
	/**
	 * Makes the block at x 64 0 a crafting place, of every category without one.
	 */
	void lugar(int x, String categoria){
		host.run("block "+x+" 64 0 WORKBENCH");
		host.run("look Steve "+x+" 64 0");
		host.run(("cmd Steve /ecp setplace "+categoria).trim());
	}
	/**
	 * Adds crafts n1..n<cantidad> of stone in the category.
	 */
	void crafts(String prefijo, int cantidad, String categoria){
		for(int i = 1; i <= cantidad; i++){
			plugin.getConfig().set("Config.Crafts."+prefijo+i+".id", "1");
			plugin.getConfig().set("Config.Crafts."+prefijo+i+".name", prefijo+i);
			plugin.getConfig().set("Config.Crafts."+prefijo+i+".category", categoria);
		}
	}
}
