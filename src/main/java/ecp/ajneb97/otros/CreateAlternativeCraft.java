/*
 * Saves a held item as the result of a named craft under Config.Crafts.<craftName> in the plugin
 * config, then opens the menu where the ingredients are placed. getItem writes the id, amount,
 * meta fields, skull data and attributes, saves the config and calls crearInventarioRequired.
 * crearInventarioRequired stores the craft name as the player's "creating" entry in the players
 * file. The ingredient menu's click handler reads that entry to know which craft it is filling, so
 * these steps must run in this order.
 */
package ecp.ajneb97.otros;

import ecp.ajneb97.EpicCraftingsPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CreateAlternativeCraft {

	private EpicCraftingsPlus plugin;
	public CreateAlternativeCraft(EpicCraftingsPlus plugin) {
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	public void getItem(String craftName,ItemStack item,Player player) {
		FileConfiguration config = plugin.getConfig();
		
		int type = item.getType().getId();
		int nivel = 0;
		int amount = item.getAmount();
		String id = type+"";
		// The data value depends on the server version string and the id. If the version contains
		// "1.8", id 373 takes the durability and other ids take the MaterialData byte. On other
		// versions, ids 373, 438 and 441 each use their own Pociones lookup, and every other id
		// takes the MaterialData byte.
		int data = 0;
		if(Bukkit.getVersion().contains("1.8")) {
			if(type==373) {
				data = item.getDurability();
			}
			else {
				data = item.getData().getData();
			}
		}
		else {
			Pociones pociones = new Pociones();
			if(type==373) {
				data = pociones.getPocionId(item);
			}
			else if(type==438){
				data = pociones.getPocionIdSplash(item);
			}
			else if(type==441){
				data = pociones.getPocionIdPersistance(item);
			}
			else {
				data = item.getData().getData();
			}
		}
		// Ids 298 to 301 are read through LeatherArmorMeta, and their color is stored as one
		// packed RGB int.
		if(type==298 || type==299 || type==300 || type==301) {
			//Color
			LeatherArmorMeta color = (LeatherArmorMeta) item.getItemMeta();
			int colorID =  color.getColor().asRGB();
			config.set("Config.Crafts."+craftName+".color",colorID);
		}
		Utilidades utilidades = new Utilidades();
		if(type==397 && data==3) {
			//Skull
			utilidades.guardarSkull(item,config,craftName,player.getName());	
		}
		//ATTRIBUTES
		utilidades.guardarAttributes(item,config,craftName);
		
		// Data 0 is left out, so type 35 with data 14 is stored as "35:14", while type 35 with
		// data 0 is stored as just "35".
		if(data!=0) {
			id+=(":"+data);
		}
		
		config.set("Config.Crafts."+craftName+".id",id);
		// The amount is stored as a string, not as a number.
		config.set("Config.Crafts."+craftName+".amount",amount+"");
		
		if(item.hasItemMeta()) {
			if(item.getItemMeta().hasDisplayName()) {
				String displayName = item.getItemMeta().getDisplayName();
				displayName = displayName.replaceAll("\\xa7", "&");
				config.set("Config.Crafts."+craftName+".name",displayName);
			}
			if(item.getItemMeta().hasLore()) {
				List<String> lore = item.getItemMeta().getLore();
				for(int i = 0;i<lore.size();i++) {
					lore.set(i, lore.get(i).replaceAll("\\xa7", "&"));
				}
				config.set("Config.Crafts."+craftName+".lore",lore);
			}
			if(item.getItemMeta().hasEnchants()) {			
			Map<Enchantment,Integer> enchants = item.getEnchantments();
				String stringEnchants = "Config.Crafts."+craftName+".enchants";
				List<String> enchantsFinal = new ArrayList<String>(); 
				// Each enchantment becomes one list entry "<name>;<level>", so an enchantment of
				// level 3 is stored as "<name>;3".
				for (Map.Entry<Enchantment,Integer> en : enchants.entrySet()) {				
					String enchant = en.getKey().getName();
					nivel = en.getValue();
					enchantsFinal.add(enchant+";"+nivel);
				}
				config.set(stringEnchants,enchantsFinal);
				
			}
			// Hide-flags are written only when at least one of these six flags is set, and then
			// every flag on the item is written by its enum name.
			if(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES) || item.getItemMeta().hasItemFlag(ItemFlag.HIDE_DESTROYS) || 
					item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS) || item.getItemMeta().hasItemFlag(ItemFlag.HIDE_PLACED_ON) ||
					item.getItemMeta().hasItemFlag(ItemFlag.HIDE_POTION_EFFECTS) || item.getItemMeta().hasItemFlag(ItemFlag.HIDE_UNBREAKABLE)) {
					
				Set<ItemFlag> hideFlags = item.getItemMeta().getItemFlags();
				List<ItemFlag> itemFlags = new ArrayList<ItemFlag>();
				List<String> nombresFlags = new ArrayList<String>();
				itemFlags.addAll(hideFlags);
				
				for(int i = 0;i<hideFlags.size();i++) {
					nombresFlags.add(itemFlags.get(i).name());
				}
				config.set("Config.Crafts."+craftName+".hide-flags",nombresFlags);
			}
			// Unlike the other meta fields, unbreakable is written for every item that has meta,
			// as the string "true" or "false".
			if(utilidades.getUnbreakable(item)) {
				config.set("Config.Crafts."+craftName+".unbreakable","true");
			}
			else {
				config.set("Config.Crafts."+craftName+".unbreakable","false");
			}
		}
		
		// The config is saved before the menu opens, so the result is already on disk even if the
		// ingredient step is never finished.
		plugin.saveConfig();
		
		//crear inventario
		crearInventarioRequired(craftName,player);
		
	}
	/**
	 * Builds the 45-slot ingredient menu. Filler stacks (id 160, data 14) cover slots 0-10, 16-19,
	 * 25-28 and 34-44. This leaves the 5x3 grid of 11-15, 20-24 and 29-33 free for ingredients.
	 */
	public void crearInventarioRequired(String craftName,Player player) {
		FileConfiguration messages = plugin.getMessages();	
		FileConfiguration players = plugin.getPlayers();	
		Inventory inv = Bukkit.createInventory(null,45, ChatColor.translateAlternateColorCodes('&',messages.getString("Messages.createCraftMenuInventoryName")));
		ItemStack vidrio = new ItemStack(160,1,(short)14);
		
		ItemStack bloque = new ItemStack(58,1);
		ItemMeta metaA = bloque.getItemMeta();
		metaA.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.createCraftItemMenu")));
		bloque.setItemMeta(metaA);
		
		for(int i = 0; i < 45; i++) {
			if(i>=0 && i<11) {
				inv.setItem(i, vidrio);
			}
			if(i>15 && i<20) {
				inv.setItem(i, vidrio);
			}		
			if(i>24 && i<29) {
				inv.setItem(i, vidrio);
			}		
			if(i>33) {
				inv.setItem(i, vidrio);
			}		
			// Slot 40 first gets a filler from the i>33 branch, and this later check replaces it
			// with the confirm block (id 58).
			if(i==40) {
				inv.setItem(i, bloque);
			}					
		}
		// The craft name is stored before the inventory opens, because the menu's click handler
		// reads it back when slot 40 is clicked.
		players.set("Players."+player.getUniqueId()+".creating",craftName);
		plugin.savePlayers();
		player.openInventory(inv);
	}
	

}
