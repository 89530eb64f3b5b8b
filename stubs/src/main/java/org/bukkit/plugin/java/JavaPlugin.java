// Stand-in for Bukkit 1.12's org.bukkit.plugin.java.JavaPlugin: data folder, config, resources and commands.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	String n;Server s;File d;Map<String,PluginCommand> c;FileConfiguration f;
	public final void init(String name,Server server,File dataFolder,Map<String,PluginCommand> commands){n=name;s=server;d=dataFolder;c=commands;}
	public void onEnable(){}
	public void onDisable(){}
	public String getName(){return n;}
	public File getDataFolder(){return d;}
	public Server getServer(){return s;}
	public FileConfiguration getConfig(){if(f==null)reloadConfig();return f;}
	public void reloadConfig(){f=YamlConfiguration.loadConfiguration(new File(d,"config.yml"));}
	public void saveConfig(){try{getConfig().save(new File(d,"config.yml"));}catch(IOException e){e.printStackTrace();}}
	public void saveDefaultConfig(){saveResource("config.yml",false);}
	public InputStream getResource(String p){return getClass().getClassLoader().getResourceAsStream(p);}
	public void saveResource(String p,boolean replace){
		File o=new File(d,p);if(o.exists()&&!replace)return;
		o.getParentFile().mkdirs();
		try(InputStream i=getResource(p)){Files.copy(i,o.toPath(),StandardCopyOption.REPLACE_EXISTING);}catch(IOException e){e.printStackTrace();}
	}
	public PluginCommand getCommand(String name){return c.get(name);}
	public Logger getLogger(){return Logger.getLogger(n);}
}
