/*
 * Carries out a click on a craft. getCraft finds the craft's config key by rebuilding each craft's
 * menu item and comparing it with the clicked one. craftear then checks permission, the cooldown
 * or money to skip it, Jobs levels and item counts, and only once every check has passed does it
 * take the items, charge the fee, give the item and start the cooldown. Inventory slots are
 * matched to requires entries through text keys built by
 * CreateAlternativeCraftInventory.getRequires with the amount removed, so a slot counts only when
 * its whole description matches. getCraftItem draws new random lore numbers and enchant levels on
 * every call.
 */
package ecp.ajneb97.events;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.otros.CreateAlternativeCraftInventory;
import ecp.ajneb97.otros.JobsDetect;
import ecp.ajneb97.otros.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A click on a craft of the crafting menu: checks its permission, cooldown and requirements, takes
 * the required items and gives the craft.
 */
public class Crafteo {
	private EpicCraftingsPlus plugin;
	public Crafteo(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	
	/**
	 * The craft that a menu item shows.
	 */
	public String getCraft(ItemStack item, Player p){
		FileConfiguration config = plugin.getConfig();
		CrearInventario ci = new CrearInventario(plugin);
		// The first craft whose rebuilt menu item matches wins, and null comes back when none
		// does.
		for(String key : config.getConfigurationSection("Config.Crafts").getKeys(false)){
			if(ci.mismoCraft(item, ci.creacion(key, config, p, plugin.getMessages()))){
				return key;
			}
		}
		return null;
	}
	
	/**
	 * Returns true when the craft was made.
	 */
	public boolean craftear(Player p, String craft){
		FileConfiguration config = plugin.getConfig();
		FileConfiguration mensajes = plugin.getMessages();
		FileConfiguration players = plugin.getPlayers();
		String prefijo = color(mensajes.getString("Messages.prefix"))+" ";
		String path = "Config.Crafts."+craft;
		// Permission is checked first, so a player without it never hears about cooldowns or
		// requirements.
		if(config.contains(path+".permission") && !p.hasPermission(config.getString(path+".permission"))){
			p.sendMessage(prefijo+color(mensajes.getString("Messages.errorCraftPermission")));
			return false;
		}
		// While the cooldown runs, the craft is made only if the player pays cooldown-bypass-cost.
		double costo = 0;
		String cooldown = new Cooldown(plugin).getCooldown(craft, p);
		if(!cooldown.equals("ready")){
			Economy econ = plugin.getEconomy();
			// Skipping the cooldown needs all three: a configured price, a Vault economy and a
			// balance that covers the price. The money itself is taken only at the end, so a craft
			// that fails its item checks costs nothing.
			if(config.contains(path+".cooldown-bypass-cost") && econ != null
					&& econ.has(p.getName(), Double.valueOf(config.getString(path+".cooldown-bypass-cost")))){
				costo = Double.valueOf(config.getString(path+".cooldown-bypass-cost"));
			}else{
				p.sendMessage(prefijo+color(mensajes.getString("Messages.errorCraftCooldown")).replaceAll("%cooldown%", cooldown));
				return false;
			}
		}
		
		// Each slot's item described the way the requires list is written, without its amount.
		CreateAlternativeCraftInventory descripcion = new CreateAlternativeCraftInventory(plugin);
		// Array indexes match inventory slots, which lets the removal loop below write each slot
		// back with setItem.
		ItemStack[] contenido = p.getInventory().getContents();
		String[] claves = new String[contenido.length];
		for(int i = 0; i < contenido.length; i++){
			if(contenido[i] != null && contenido[i].getType() != Material.AIR){
				// Empty slots keep a null key, so they never equal a requirement.
				claves[i] = sinCantidad(descripcion.getRequires(Arrays.asList(contenido[i])).get(0));
			}
		}
		List<String> requires = config.getStringList(path+".requires");
		JobsDetect jobs = new JobsDetect();
		// This loop only checks, and nothing is removed until every requirement has passed, so a
		// refused craft leaves the inventory untouched.
		for(String requisito : requires){
			if(requisito.startsWith("jobs,")){
				if(!jobs.tieneNivelJobs(p, requisito)){
					p.sendMessage(prefijo+color(mensajes.getString("Messages.errorCraftJobs")).replaceAll("%job%", jobs.getJob(p, requisito))
							.replaceAll("%level%", jobs.getJobLevelRequired(p, requisito)+"").replaceAll("%user-level%", jobs.getJobUserLevel(p, requisito)+""));
					return false;
				}
			}else if(getCantidad(contenido, claves, requisito) < Integer.valueOf(requisito.split(";")[1])){
				p.sendMessage(prefijo+color(mensajes.getString("Messages.errorCraftRequirements")));
				return false;
			}
		}
		// Jobs entries are skipped here because they are levels, not items to take.
		for(String requisito : requires){
			if(requisito.startsWith("jobs,")){
				continue;
			}
			int falta = Integer.valueOf(requisito.split(";")[1]);
			// Slots are used in order until the amount is covered: needing 5 from slots holding 3
			// and 4 empties the first slot and leaves 2 in the second.
			for(int i = 0; i < contenido.length && falta > 0; i++){
				if(sinCantidad(requisito).equals(claves[i])){
					int quitar = Math.min(falta, contenido[i].getAmount());
					falta -= quitar;
					if(quitar == contenido[i].getAmount()){
						p.getInventory().setItem(i, null);
					}else{
						contenido[i].setAmount(contenido[i].getAmount()-quitar);
						p.getInventory().setItem(i, contenido[i]);
					}
				}
			}
		}
		if(costo > 0){
			plugin.getEconomy().withdrawPlayer(p.getName(), costo);
		}
		
		ItemStack item = getCraftItem(p, craft);
		p.getInventory().addItem(item);
		if(config.contains(path+".cooldown")){
			String pathJugador = "Players."+p.getUniqueId()+".cooldowns."+craft;
			// The cooldown end is stored as an absolute time in milliseconds: a cooldown of 60
			// stores now plus 60000. The .msg entry under the same path is cleared, and the file
			// is saved at once.
			players.set(pathJugador+".cooldown", System.currentTimeMillis()+Long.valueOf(config.getString(path+".cooldown"))*1000);
			players.set(pathJugador+".msg", null);
			plugin.savePlayers();
		}
		// Without a configured name the message shows the material's enum name.
		String nombre = item.getType()+"";
		if(config.contains(path+".name")){
			nombre = item.getItemMeta().getDisplayName();
		}
		// replace is literal here, so characters in the item name cannot act as regex replacement
		// syntax.
		p.sendMessage(prefijo+color(mensajes.getString("Messages.craftSuccess")).replace("%item-name%", nombre));
		if(config.getString("Config.log-file.enabled").equals("true")){
			new Log(plugin).setLog(p.getName(), craft);
		}
		return true;
	}
	
	/**
	 * The craft's item as the menu builds it, with its own name, no cooldown lines, and a random
	 * value for each $random-min-max$ of the lore and each enchant level "NAME;min-max".
	 */
	public ItemStack getCraftItem(Player p, String craft){
		FileConfiguration config = plugin.getConfig();
		String path = "Config.Crafts."+craft;
		// The menu item is the starting point; its display name is reset and its lore is replaced
		// from config, so nothing menu-only stays on the given item.
		ItemStack item = new CrearInventario(plugin).creacion(craft, config, p, plugin.getMessages());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(null);
		if(config.contains(path+".name")){
			meta.setDisplayName(color(config.getString(path+".name")).replaceAll("%player%", p.getName()));
		}
		List<String> lore = config.getStringList(path+".lore");
		for(int i = 0; i < lore.size(); i++){
			String linea = lore.get(i);
			// For "$random-2-5$", inicio points at "$random" and fin at the next "$"; the piece
			// "$random-2-5" splits into "$random", "2" and "5", and a number from 2 to 5 takes its
			// place. The loop runs until no placeholder is left.
			while(linea.contains("$random")){
				int inicio = linea.indexOf("$random");
				int fin = linea.indexOf("$", inicio+1);
				String[] rango = linea.substring(inicio, fin).split("-");
				linea = linea.substring(0, inicio)+aleatorio(rango[1], rango[2])+linea.substring(fin+1);
			}
			lore.set(i, color(linea).replaceAll("%player%", p.getName()));
		}
		meta.setLore(lore);
		for(String encantamiento : config.getStringList(path+".enchants")){
			String[] partes = encantamiento.split(";");
			// Only enchant entries with a range are set here; entries without a dash are not
			// touched by this loop.
			if(partes[1].contains("-")){
				String[] rango = partes[1].split("-");
				meta.addEnchant(Enchantment.getByName(partes[0]), aleatorio(rango[0], rango[1]), true);
			}
		}
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The amount of the player's items that requisito describes.
	 */
	private int getCantidad(ItemStack[] contenido, String[] claves, String requisito){
		int cantidad = 0;
		for(int i = 0; i < contenido.length; i++){
			if(sinCantidad(requisito).equals(claves[i])){
				cantidad += contenido[i].getAmount();
			}
		}
		return cantidad;
	}
	/**
	 * A requires entry without its amount: "5:2;48;&aName" gives "5:2;&aName".
	 */
	private String sinCantidad(String dato){
		// The limit of 3 keeps any ";" inside a name in the third part. For "264;5" there are only
		// two parts, so the key is "264".
		String[] partes = dato.split(";", 3);
		return partes[0]+(partes.length > 2 ? ";"+partes[2] : "");
	}
	private int aleatorio(String min, String max){
		// The range includes both ends: min 2 and max 5 give 2 plus nextInt(4), so 2 to 5. If max
		// is below min, nextInt receives a bound that is not positive and throws.
		return Integer.valueOf(min)+new Random().nextInt(Integer.valueOf(max)-Integer.valueOf(min)+1);
	}
	private String color(String texto){
		return ChatColor.translateAlternateColorCodes('&', texto);
	}
}
