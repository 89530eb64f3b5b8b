// Stand-in for Bukkit 1.12's org.bukkit.plugin.java.JavaPlugin: data folder, config, resources and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	String name;
	Server server;
	File dataFolder;
	Map<String, PluginCommand> commands;
	FileConfiguration config;
	public final void init(String name, Server server, File dataFolder, Map<String, PluginCommand> commands){
		this.name = name;
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}
	public void onEnable(){
	}
	public void onDisable(){
	}
	public String getName(){
		return name;
	}
	public File getDataFolder(){
		return dataFolder;
	}
	public Server getServer(){
		return server;
	}
	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig(){
		// Reads only the data folder's file; Bukkit also sets the jar's config.yml as defaults, so
		// keys missing on disk fall back there.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
	public void saveConfig(){
		try{
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	public void saveDefaultConfig(){
		saveResource("config.yml", false);
	}
	public InputStream getResource(String filename){
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
	public void saveResource(String resourcePath, boolean replace){
		File outFile = new File(dataFolder, resourcePath);
		if(outFile.exists() && !replace){
			return;
		}
		outFile.getParentFile().mkdirs();
		// Bukkit instead throws IllegalArgumentException when the jar lacks the resource.
		try(InputStream in = getResource(resourcePath)){
			Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	public PluginCommand getCommand(String name){
		return commands.get(name);
	}
	public Logger getLogger(){
		return Logger.getLogger(name);
	}
}
