package ecp.ajneb97.events;

import ecp.ajneb97.EpicCraftingsPlus;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Cooldowns of the crafts. Config.Crafts.<craft>.cooldown is the length in seconds; the player's
 * wait is saved as the moment it ends, in milliseconds, at Players.<uuid>.cooldowns.<craft>.cooldown.
 */
public class Cooldown {
	private EpicCraftingsPlus plugin;
	public Cooldown(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	
	/**
	 * "ready" once the player's wait for the craft is over (or never started), else the time left.
	 */
	public String getCooldown(String craft, Player p){
		FileConfiguration players = plugin.getPlayers();
		String path = "Players."+p.getUniqueId()+".cooldowns."+craft+".cooldown";
		if(!players.contains(path)){
			return "ready";
		}
		long restante = Long.valueOf(players.getString(path))-System.currentTimeMillis();
		if(restante <= 0){
			return "ready";
		}
		// Rounded up, so a wait under one second still shows 1s.
		return getTiempo((restante+999)/1000);
	}
	
	public String getCooldownOriginal(String craft){
		return getTiempo(Long.valueOf(plugin.getConfig().getString("Config.Crafts."+craft+".cooldown")));
	}
	
	/**
	 * Seconds as days, hours, minutes and seconds, leaving out the leading zero units: 3725 gives
	 * "1h 2m 5s".
	 */
	public String getTiempo(long segundos){
		long dias = segundos/86400;
		long horas = segundos%86400/3600;
		long minutos = segundos%3600/60;
		String tiempo = "";
		if(dias > 0){
			tiempo = dias+"d ";
		}
		if(dias > 0 || horas > 0){
			tiempo += horas+"h ";
		}
		if(dias > 0 || horas > 0 || minutos > 0){
			tiempo += minutos+"m ";
		}
		return tiempo+(segundos%60)+"s";
	}
}
