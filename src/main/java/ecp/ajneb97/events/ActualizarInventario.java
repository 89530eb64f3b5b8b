/*
 * Keeps the cooldown text on a player's open crafting page current. actualizar records the page as
 * "p-<page>" in the players file and starts a task every 10 ticks. While the stored value still
 * names that page, the task rebuilds each cooldown item's lore with getCooldownLore and puts the
 * item back in its slot. Once the value changes or is gone, the task cancels itself. The three
 * lists passed in run in parallel, one entry per item at the same index.
 */
package ecp.ajneb97.events;

import ecp.ajneb97.EpicCraftingsPlus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitScheduler;

public class ActualizarInventario {
	private EpicCraftingsPlus plugin;
	/**
	 * Holds the id of the last repeating task scheduled through this instance; the task reads it
	 * to cancel itself.
	 */
	int taskID;
	
	public ActualizarInventario(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}

	/**
	 * pagActual must be non-zero, because getPagActual returning 0 cancels the task on its first
	 * run.
	 */
	public void actualizar(final Player jugador,final Inventory inv,final List<String> idConCooldown,final List<ItemStack> itemsConCooldown,
			final List<Integer> posicionCooldown,final int pagActual){
		
		final BukkitScheduler task = Bukkit.getServer().getScheduler();
		plugin.getPlayers().set("Players."+jugador.getUniqueId()+".inventory", "p-"+pagActual);
		plugin.savePlayers();
		
		taskID = task.scheduleSyncRepeatingTask(plugin, new Runnable() {
		    public void run() {
		    	boolean refrescar = true;
		    	String path = getPath(jugador);
		    	int pag = getPagActual(jugador);
		    	// Any other value stored for the player, or its removal, ends the refresh: the
		    	// text is compared with the page this task was started for.
		    	if(path != null && path.equals("p-"+pagActual) && pag != 0){
		    		for(int i=0;i<itemsConCooldown.size();i++){
		    			List<String> lore = getCooldownLore(itemsConCooldown, idConCooldown, i,jugador);
		    			ItemMeta metaItem = itemsConCooldown.get(i).getItemMeta();
		    			metaItem.setLore(lore);
		    			itemsConCooldown.get(i).setItemMeta(metaItem);
		    			inv.setItem(posicionCooldown.get(i),itemsConCooldown.get(i));
		    		}
		    	}else{
		    		refrescar = false;
		    		Bukkit.getScheduler().cancelTask(taskID);
		    	}
		    	
		    	if(refrescar){
		    		jugador.updateInventory();
		    		// Writes back the same "p-<page>" value and saves the players file once per
		    		// refresh.
		    		setPath(jugador,pag);
		    	}
		    }
		}, 0l, 10l);
	}
	/**
	 * Builds an item's lore from its configured lore, then appends a cooldown block. The block
	 * holds the ready lines once the player's cooldown has run out. While it runs, it holds the
	 * wait lines with %cooldown% plus a bypass line if a bypass cost is set. With no player entry,
	 * it shows the item's full cooldown. Both outer branches append the same block and differ only
	 * in whether configured lore was processed first.
	 */
	public List<String> getCooldownLore(List<ItemStack> itemsConCooldown,List<String> idConCooldown,int i,Player p){
		FileConfiguration config = plugin.getConfig();
		FileConfiguration mensajes = plugin.getMessages();
		List<String> lore = new ArrayList<String>();
		if(config.contains("Config.Crafts."+idConCooldown.get(i)+".lore")){
			lore = config.getStringList("Config.Crafts."+idConCooldown.get(i)+".lore");
		}
		
		//Cooldown
		FileConfiguration players = plugin.getPlayers();
		String pathCooldown = "Config.Crafts."+idConCooldown.get(i)+".cooldown";
		String pathJugador = "Players."+p.getUniqueId()+".cooldowns."+idConCooldown.get(i)+".cooldown";
		if(!lore.isEmpty()){
			for(int a=0;a<lore.size();a++){
				// Turns a token such as $random-2-5$ into a coloured range. The text from $random
				// to the next $ is split on '-', giving 2 and 5$, so the token becomes &a2&8-&a5
				// before colour codes are translated.
				if(lore.get(a).contains("$random")){
					int posInicio = lore.get(a).indexOf("$random");
					int posFin = lore.get(a).indexOf("$", posInicio+1);
					String numeroRandom = lore.get(a).substring(posInicio, posFin+1);
					String[] separado = numeroRandom.split("-");
					String replace = "&a"+separado[1]+"&8-&a"+separado[2].replace("$", "");
					
					lore.set(a,lore.get(a).replace(numeroRandom,replace) );
				}
				lore.set(a,ChatColor.translateAlternateColorCodes('&', lore.get(a)).replaceAll("%player%", p.getName()));
			}
			if(config.contains(pathCooldown)){
				//Si el item tiene cooldown
				if(players.contains(pathJugador)){
					//el jugador tiene tiempo de espera en este item
					Cooldown cooldownClass = new Cooldown(plugin);
					String cooldown = cooldownClass.getCooldown(idConCooldown.get(i),p);
					
					// getCooldown returns "ready" once the wait is over; any other text is shown
					// as the remaining time in place of %cooldown%.
					if(cooldown.equals("ready")){
						//espera terminada
						lore.add("");
						List<String> lista = new ArrayList<String>();
						lista = mensajes.getStringList("Messages.cooldownReady");
						for(int b=0;b<lista.size();b++){
							lore.add(ChatColor.translateAlternateColorCodes('&', lista.get(b)));
						}	
					}else{
						//no ha terminado su cooldown
						lore.add("");
						List<String> lista = new ArrayList<String>();
						lista = mensajes.getStringList("Messages.cooldownWait");
						
						for(int b=0;b<lista.size();b++){
							lore.add(ChatColor.translateAlternateColorCodes('&', lista.get(b)).replaceAll("%cooldown%", cooldown));
						}
						if(config.contains("Config.Crafts."+idConCooldown.get(i)+".cooldown-bypass-cost")){
							lore.add("");
							lore.add(ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.cooldownBypassExtraLore")));
						}
						
					}
				}else{
					//No ha intentado craftearlo aun con ese item
					if(config.contains(pathCooldown)){
						//mostrar lore item cooldown
						lore.add("");
						List<String> lista = new ArrayList<String>();
						lista = mensajes.getStringList("Messages.cooldown-item-lore");
						
						Cooldown cooldownClass = new Cooldown(plugin);
						String cooldown = cooldownClass.getCooldownOriginal(idConCooldown.get(i));
						
						for(int b=0;b<lista.size();b++){
							lore.add(ChatColor.translateAlternateColorCodes('&', lista.get(b)).replaceAll("%cooldown%", cooldown));
						}
					}
				}
			}
		}else{
			//genera un lore solo con cooldown
			if(config.contains(pathCooldown)){
				//Si el item tiene cooldown
				if(players.contains(pathJugador)){
					//el jugador tiene tiempo de espera en este item
					Cooldown cooldownClass = new Cooldown(plugin);
					String cooldown = cooldownClass.getCooldown(idConCooldown.get(i),p);
					
					if(cooldown.equals("ready")){
						//espera terminada
						lore.add("");
						List<String> lista = new ArrayList<String>();
						lista = mensajes.getStringList("Messages.cooldownReady");
						for(int b=0;b<lista.size();b++){
							lore.add(ChatColor.translateAlternateColorCodes('&', lista.get(b)));
						}	
					}else{
						//no ha terminado su cooldown
						lore.add("");
						List<String> lista = new ArrayList<String>();
						lista = mensajes.getStringList("Messages.cooldownWait");
						
						for(int b=0;b<lista.size();b++){
							lore.add(ChatColor.translateAlternateColorCodes('&', lista.get(b)).replaceAll("%cooldown%", cooldown));
						}
						if(config.contains("Config.Crafts."+idConCooldown.get(i)+".cooldown-bypass-cost")){
							lore.add("");
							lore.add(ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.cooldownBypassExtraLore")));
						}
						
					}
				}else{
					//No ha intentado craftearlo aun con ese item
					if(config.contains(pathCooldown)){
						//mostrar lore item cooldown
						lore.add("");
						List<String> lista = new ArrayList<String>();
						lista = mensajes.getStringList("Messages.cooldown-item-lore");
						
						Cooldown cooldownClass = new Cooldown(plugin);
						String cooldown = cooldownClass.getCooldownOriginal(idConCooldown.get(i));
						
						for(int b=0;b<lista.size();b++){
							lore.add(ChatColor.translateAlternateColorCodes('&', lista.get(b)).replaceAll("%cooldown%", cooldown));
						}
					}
				}
			}	
		}
		return lore;
	}
	public String getPath(Player p){
		return plugin.getPlayers().getString("Players."+p.getUniqueId()+".inventory");
	}
	public void setPath(Player p,int a){
		plugin.getPlayers().set("Players."+p.getUniqueId()+".inventory", "p-"+a);
		plugin.savePlayers();
	}
	/**
	 * Reads the number after the dash of the stored value, so "p-3" gives 3. The result is 0 when
	 * the player has no stored value.
	 */
	public int getPagActual(Player p){
		FileConfiguration players = plugin.getPlayers();
		int pagAct = 0;
		if(players.contains("Players."+p.getUniqueId()+".inventory")){
			String path = players.getString("Players."+p.getUniqueId()+".inventory");
			pagAct = Integer.valueOf(path.split("-")[1]);
		}
		return pagAct;
	}
}
