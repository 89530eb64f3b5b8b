/*
 * Once started by check, runs buscarJugadores every 20 ticks. Each run clears the log file when
 * the configured number of days has passed since the date recorded in it. It also tells each
 * online player once when a craft cooldown has finished, marking that cooldown with a msg flag so
 * later runs skip it.
 */
package ecp.ajneb97.events;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.otros.Log;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CheckCooldown {
	int taskID;
	private EpicCraftingsPlus plugin;
	public CheckCooldown(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	public void check(){
		taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {   
			public void run() {
				buscarJugadores();
		    }
		}, 0L, 20);
	}
	//cada segundo revisa
	@SuppressWarnings("deprecation")
	public void buscarJugadores(){
		Cooldown cooldownClass = new Cooldown(plugin);
		FileConfiguration players = plugin.getPlayers();
		FileConfiguration config = plugin.getConfig();
		
		//Revisa si ha pasado el número de días para borrar le log
		if(config.getString("Config.log-file.enabled").equals("true")){
			long tiempoActual = new Date().getTime();
			int diasBorrarLog = Integer.valueOf(config.getString("Config.log-file.clear-log-time"));
			// The long literal makes the product long. 7 days gives 604,800,000 ms, and any value
			// above 24 days would overflow an int.
			long milisegundosDiasBorrarLog = diasBorrarLog*86400000L;
			Log log = new Log(plugin);
			String logContenido = log.getLog();
			// The date is the text from six characters after the start of "date:" up to, but not
			// including, the character just before the first CRLF that follows. It is parsed as
			// milliseconds.
			int inicioFecha = logContenido.indexOf("date:")+6;
			int finalFecha = logContenido.indexOf("\r\n",inicioFecha)-1;
			long milisegundosUltimaFecha = Long.valueOf(logContenido.substring(inicioFecha,finalFecha));
			long milisegundosProximoClear = milisegundosUltimaFecha+milisegundosDiasBorrarLog;
			if(milisegundosProximoClear < tiempoActual){
				//borrar el log
				log.createFile();
			}
		}
		
		for(Player p : Bukkit.getOnlinePlayers()){
			String pathCooldown = "Players."+p.getUniqueId()+".cooldowns";
			if(Bukkit.getPlayer(p.getName()) != null){
				if(players.contains(pathCooldown)){
					for(String key : players.getConfigurationSection(pathCooldown).getKeys(false)){
						if(cooldownClass.getCooldown(key, p).equals("ready")){
							if(!players.contains("Players."+p.getUniqueId()+".cooldowns."+key+".msg")){
								// The msg flag is written before the notification setting is
								// checked, so a cooldown that ends while messages are off is
								// marked and not announced later.
								FileConfiguration mensajes = plugin.getMessages();
								String prefijo = ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.prefix"))+" ";
								//enviar mensaje
								players.set("Players."+p.getUniqueId()+".cooldowns."+key+".msg", "true");
								//SET MSG
								if(config.getString("Config.cooldown-notification-messages").equals("true")){
									String path = "Config.Crafts."+key+".name";
									if(config.contains(path)){
										String nombre = config.getString(path);
										p.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
												mensajes.getString("Messages.cooldownFinishMessage"))
												.replace("%item-name%", ChatColor.translateAlternateColorCodes('&', nombre)));
									}else{
										// Crafts with no name fall back to the material of their
										// id, numeric or a name, without its data value.
										String id = config.getString("Config.Crafts."+key+".id").split(":")[0];
										p.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
												mensajes.getString("Messages.cooldownFinishMessage"))
												.replaceAll("%item-name%", (id.matches("[0-9]+") ? Material.getMaterial(Integer.valueOf(id)) : Material.getMaterial(id.toUpperCase()))+""));
									}	
								}
								
							}
						}
					}
				}
			}
	    }
	}

}
