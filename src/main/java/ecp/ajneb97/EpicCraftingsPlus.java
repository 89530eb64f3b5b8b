/*
 * Holds the state that the rest of the plugin shares: the three YAML stores besides config.yml,
 * the optional Vault economy and the list of players at the category step. onEnable must run
 * before any getter is used, because these fields stay null until it loads them. Other classes
 * change the returned configurations in place and then call savePlayers or savePlaces to write
 * them, and onDisable writes both once more. An absent players.yml or places.yml is read as an
 * empty configuration and is created by its first save.
 */
package ecp.ajneb97;

import ecp.ajneb97.comandos.Comando;
import ecp.ajneb97.events.CheckCooldown;
import ecp.ajneb97.events.Menus;
import ecp.ajneb97.otros.CreateAlternativeCraftInventory;
import ecp.ajneb97.otros.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: loads config.yml, messages.yml, players.yml and places.yml from the data folder,
 * registers the listeners and the /ecp command, and starts the cooldown checker.
 */
public class EpicCraftingsPlus extends JavaPlugin {
	private FileConfiguration messages;
	private FileConfiguration players;
	private FileConfiguration places;
	private ArrayList<Player> inventarios = new ArrayList<Player>();
	private Economy econ = null;
	
	public void onEnable(){
		saveDefaultConfig();
		// The bundled messages.yml is copied only when no file exists yet, so the server's own
		// edits survive every restart.
		if(!new File(getDataFolder(), "messages.yml").exists()){
			saveResource("messages.yml", false);
		}
		messages = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
		players = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "players.yml"));
		places = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "places.yml"));
		Log log = new Log(this);
		// Logging counts as on only when the option reads exactly "true"; the log file is created
		// only when Log.firstTime() reports that it is needed.
		if(getConfig().getString("Config.log-file.enabled").equals("true") && log.firstTime()){
			log.createFile();
		}
		// Vault is a soft dependency: without it no cooldown can be bypassed.
		try {
			// getRegistration gives null when Vault is present but no economy plugin has
			// registered a provider, so econ can stay null here too and every caller of getEconomy
			// must check for that.
			RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
			if(rsp != null){
				econ = rsp.getProvider();
			}
		}catch(NoClassDefFoundError e){
			econ = null;
		}
		getServer().getPluginManager().registerEvents(new CreateAlternativeCraftInventory(this), this);
		getServer().getPluginManager().registerEvents(new Menus(this), this);
		getCommand("ecp").setExecutor(new Comando(this));
		new CheckCooldown(this).check();
	}
	
	public void onDisable(){
		// messages.yml is not written back, since nothing in this class changes it.
		savePlayers();
		savePlaces();
	}
	
	public FileConfiguration getMessages(){
		return messages;
	}
	public FileConfiguration getPlayers(){
		return players;
	}
	public FileConfiguration getPlaces(){
		return places;
	}
	public Economy getEconomy(){
		return econ;
	}
	public void savePlayers(){
		guardar(players, "players.yml");
	}
	public void savePlaces(){
		guardar(places, "places.yml");
	}
	/**
	 * A failed write is only printed, so the changes stay in memory and are lost when the server
	 * stops.
	 */
	private void guardar(FileConfiguration archivo, String nombre){
		try {
			archivo.save(new File(getDataFolder(), nombre));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Players at the category step of craft creation.
	 */
	public void setInventarios(Player p){
		// The contains check keeps each player in the list at most once, so the single remove in
		// removeInventarios always takes them out completely.
		if(!inventarios.contains(p)){
			inventarios.add(p);
		}
	}
	public void removeInventarios(Player p){
		inventarios.remove(p);
	}
}
