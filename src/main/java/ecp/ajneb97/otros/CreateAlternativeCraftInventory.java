/*
 * Handles the two menus that follow the result step of creating a craft: the ingredient grid and
 * the category picker. When slot 40 of the ingredient menu is clicked, getItems collects the grid
 * and turns it into requires strings with getRequires. It writes them to the craft named by the
 * player's "creating" entry and opens the menu built by crearInventarioCategorias. selectCategory
 * then stores either the clicked category key or, for the None barrier, no category. Both paths
 * clear the "creating" entry, call removeInventarios, close the menu and send craftCreated. Each
 * menu is recognised only by its color-stripped title.
 */
package ecp.ajneb97.otros;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.events.CrearInventario;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CreateAlternativeCraftInventory implements Listener{

	private EpicCraftingsPlus plugin;
	
	public CreateAlternativeCraftInventory(EpicCraftingsPlus plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void requiredItems(InventoryClickEvent e) {
		FileConfiguration messages = plugin.getMessages();	
			// Colors are stripped on both sides, so any inventory whose plain title matches the
			// configured one is handled as this menu.
			if(ChatColor.stripColor(e.getInventory().getName()).equals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.createCraftMenuInventoryName"))))) {
				// Clicks that are not stopped here, on a filler or at slot 40 go through
				// uncancelled, which is how players move ingredients into the free grid.
				if(e.getCurrentItem()==null) {
					e.setCancelled(true);
					return;
				}
				if(e.getSlotType()==null) {
					e.setCancelled(true);
					return;
				}
				
				ItemStack vidrio = new ItemStack(160,1,(short)14);
				// The filler is matched with equals against a freshly built stack of id 160 and
				// data 14, the same stack the menu was filled with.
				if(e.getCurrentItem().equals(vidrio)) {
					e.setCancelled(true);
					return;
				}
				Inventory inv=e.getInventory();
				// getSlot is the index within the clicked inventory, and slot 40 of this menu
				// holds the confirm block.
				if(e.getSlot()==40) {			
					e.setCancelled(true);
					
					getItems((Player)e.getWhoClicked(),inv);
				}
			}
		
	}
	public void getItems(Player player,Inventory inv) {
		
		FileConfiguration messages = plugin.getMessages();
		String prefix = ChatColor.translateAlternateColorCodes('&',messages.getString("Messages.prefix"))+" ";
		
		List<ItemStack> items = new ArrayList<ItemStack>();
		// Visits exactly the free grid. After 15 the increment gives 16, which jumps to 20, and
		// after 24 it jumps to 29. The loop ends after 33, and empty slots are skipped.
		for(int i = 11;i<34;i++) {
			if(i==16) {
				i = 20;
			}
			if(i==25) {
				i = 29;
			}
			if(i==34) {
				break;
			}
			if(inv.getItem(i)!=null) {
				items.add(inv.getItem(i));
			}
		}
		// With no ingredients, nothing is written and the ingredient menu stays open.
		if(items.isEmpty()) {
			player.sendMessage(prefix+ChatColor.translateAlternateColorCodes('&',messages.getString("Messages.createCraftErrorRequired")));
			return;
		}
		FileConfiguration players = plugin.getPlayers();
		FileConfiguration config = plugin.getConfig();
		// The craft name comes from the "creating" entry that was set when the ingredient menu
		// opened.
		String craftName = players.getString("Players."+player.getUniqueId()+".creating");
		config.set("Config.Crafts."+craftName+".requires",getRequires(items));
		plugin.saveConfig();
		crearInventarioCategorias(player);
	}
	/**
	 * One requires entry for each kind of item, the amounts of similar stacks summed.
	 */
	public List<String> getRequires(List<ItemStack> items) {
		List<String> requires = new ArrayList<String>();
		for(int i = 0;i<items.size();i++) {
			int cantidad = items.get(i).getAmount();
			// Later stacks similar to stack i are merged into it. Its amount grows to the running
			// total, stack j is removed, and j-- revisits the index the next item shifted into.
			// For example, similar stacks of 5, 3 and 2 give 8, then 10, leaving one entry of 10.
			// The list passed in is changed by this.
			for(int j = i+1;j<items.size();j++) {
				if(items.get(i).isSimilar(items.get(j))) {
					cantidad = items.get(i).getAmount()+items.get(j).getAmount();
					items.get(i).setAmount(cantidad);
					items.remove(j);
					j--;
				}
			}
			
			// The data value follows the same version and id rules used for the result item.
			int type = items.get(i).getType().getId();
			int data = 0;
			if(Bukkit.getVersion().contains("1.8")) {
				if(type==373) {
					data = items.get(i).getDurability();
				}
				else {
					data = items.get(i).getData().getData();
				}
			}
			else {
				Pociones pociones = new Pociones();
				if(type==373) {
					data = pociones.getPocionId(items.get(i));
				}
				else if(type==438){
					data = pociones.getPocionIdSplash(items.get(i));
				}
				else if(type==441){
					data = pociones.getPocionIdPersistance(items.get(i));
				}
				else {
					data = items.get(i).getData().getData();
				}
			}
			String nombre = "";
			String lore = "";
			String enchants = "";
			String color = "";
			String skullOwner = "";
			String skullId = "";
			String skullTexture = "";
			String unbreakable = "";		
			// Each optional part is collected with a leading ";" and appended in a fixed order:
			// name, lore lines, enchants, color, skull owner, skull id, skull texture,
			// unbreakable.
			if(items.get(i).hasItemMeta()) {
				if(items.get(i).getItemMeta().hasDisplayName()) {
					nombre = items.get(i).getItemMeta().getDisplayName();
					nombre = nombre.replaceAll("\\xa7", "&");
				}
				if(items.get(i).getItemMeta().hasLore()) {
					List<String> loreLines = items.get(i).getItemMeta().getLore();
					for(int j = 0;j<loreLines.size();j++) {
						loreLines.set(j, loreLines.get(j).replaceAll("\\xa7", "&"));
						// Each lore line adds its own leading ";", so lore lines "a" and "b" add
						// ";a;b".
						lore+=(";"+loreLines.get(j));
					}
				}
				if(items.get(i).getItemMeta().hasEnchants()) {
					Map<Enchantment,Integer> encantamientos = items.get(i).getEnchantments();
					for (Map.Entry<Enchantment,Integer> en : encantamientos.entrySet()) {
						String enchant = en.getKey().getName();
						int poder = en.getValue();
						enchant+=(","+poder);
						// Enchants become ";ENCHANTS:<name>,<level>:<name>,<level>", with ':'
						// between entries and ',' before each level.
						enchants+=(":"+enchant);
					}
					enchants = ";ENCHANTS"+enchants;
				}
				if(type==298 || type==299 || type==300 || type==301) {
					//Color
					LeatherArmorMeta leatherMeta = (LeatherArmorMeta) items.get(i).getItemMeta();
					int colorID =  leatherMeta.getColor().asRGB();
					color = ";COLOR:"+colorID;
				}
				// Skull data is read only for id 397 with data 3, and an empty id or texture from
				// Utilidades adds no part.
				if(type==397 && data==3) {
					SkullMeta meta = (SkullMeta) items.get(i).getItemMeta();
					String name = meta.getOwner();		
					skullOwner = ";SKULL-OWNER:"+name;
					//GET ID AND TEXTURE
					Utilidades utilidades = new Utilidades();
					skullId = utilidades.getSkullId(items.get(i));
					if(!skullId.isEmpty()) {
						skullId = ";SKULL-ID:"+skullId;
					}
					skullTexture = utilidades.getSkullTexture(items.get(i));
					if(!skullTexture.isEmpty()) {
						skullTexture = ";SKULL-TEXTURE:"+skullTexture;
					}
				}
				if(new Utilidades().getUnbreakable(items.get(i))) {
					unbreakable = ";UNBREAKABLE:true";
				}
			}
			String id = type+"";
			if(data!=0) {
				id+=(":"+data);
			}
			// For example, merged stacks of 5 and 3 with id 35, data 14 and no meta give
			// "35:14;8". A display name would add ";<name>" after the amount.
			String dato = id+";"+cantidad;
			if(!nombre.isEmpty()) {
				dato+=(";"+nombre);
			}
			if(!lore.isEmpty()) {
				dato+=lore;
			}
			if(!enchants.isEmpty()) {
				dato+=enchants;
			}
			if(!color.isEmpty()) {
				dato+=color;
			}
			if(!skullOwner.isEmpty()) {
				dato+=skullOwner;
			}
			if(!skullId.isEmpty()) {
				dato+=skullId;
			}
			if(!skullTexture.isEmpty()) {
				dato+=skullTexture;
			}
			if(!unbreakable.isEmpty()) {
				dato+=unbreakable;
			}
			requires.add(dato);
		}
		return requires;
	}
	/**
	 * Builds the 45-slot category menu. Every slot is first set to air, then a filler border
	 * covers the top row, the left column (i%9==0), slots 17, 26 and 35 on the right and the
	 * bottom row. This leaves 10-16, 19-25 and 28-34 inside.
	 */
	public void crearInventarioCategorias(Player player) {
		FileConfiguration messages = plugin.getMessages();	
		FileConfiguration config = plugin.getConfig();
		CrearInventario ci = new CrearInventario(plugin);
		Inventory inv = Bukkit.createInventory(null,45, ChatColor.translateAlternateColorCodes('&',messages.getString("Messages.categoryCraftMenuInventoryName")));
		ItemStack vidrio = new ItemStack(160,1,(short)14);
		ItemStack air = new ItemStack(Material.AIR);	
		
		for(int i = 0; i < 45; i++) {
			inv.setItem(i, air);
		}
		for(int i = 0; i < 45; i++) {
			if(i>=0 && i<9) {
				inv.setItem(i, vidrio);
			}
			else if(i%9==0) {
				inv.setItem(i, vidrio);
			}
			else if(i==17 || i==26 || i==35) {
				inv.setItem(i, vidrio);
			}
			else if(i>=36 && i<45) {
				inv.setItem(i, vidrio);
			}					
		}
		//CARGAR CATEGORIAS
		Set<String> keys = config.getConfigurationSection("Config.Categories").getKeys(false);
		for(String key: keys){
			String path = "Config.Categories."+key;
			ItemStack item = ci.getID(path+".id","");
			ItemMeta itemMeta = item.getItemMeta();
			
			itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString(path+".name")));
			String lore1 = ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.categoryCraftMenuCategoryLore"));
			List<String> lore = new ArrayList<String>();
			lore.add(lore1);
			itemMeta.setLore(lore);
			
			item.setItemMeta(itemMeta);
			inv.setItem(Integer.valueOf(config.getString(path+".slot")),item);
		}
		ItemStack none = new ItemStack(Material.BARRIER,1);
		ItemMeta meta2 = none.getItemMeta();
		meta2.setDisplayName(ChatColor.GRAY+"None");
		none.setItemMeta(meta2);
		// The None barrier replaces the filler that the bottom-row branch put at slot 40.
		inv.setItem(40, none);
		
		// setInventarios is called here before the menu opens, and both ways out of selectCategory
		// call removeInventarios.
		plugin.setInventarios(player);
		player.openInventory(inv);
		
	}
	@EventHandler
	public void selectCategory(InventoryClickEvent e) {
		FileConfiguration messages = plugin.getMessages();	
		String menuName = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&',messages.getString("Messages.categoryCraftMenuInventoryName")));
			if(ChatColor.stripColor(e.getInventory().getName()).equals(menuName)) {
				if(e.getCurrentItem()==null) {
					e.setCancelled(true);
					return;
				}
				// Only a click that has both no slot type and an air item is stopped here.
				if(e.getSlotType()==null && e.getCurrentItem().getType()==Material.AIR) {
					e.setCancelled(true);
					return;
				}
				
				ItemStack vidrio = new ItemStack(160,1,(short)14);
				if(e.getCurrentItem().equals(vidrio)) {
					e.setCancelled(true);
					return;
				}
				
				// getRawSlot counts the top inventory from 0. Raw 40 is therefore the None
				// barrier, and clicks in the player's own inventory (raw 45 and above) match no
				// category.
				if(e.getRawSlot()==40) {	
					//NONE		
					e.setCancelled(true);
					FileConfiguration players = plugin.getPlayers();
					Player player = (Player)e.getWhoClicked();
					// The craft name is read before the "creating" entry is cleared, because the
					// message still needs it.
					String craftName = players.getString("Players."+player.getUniqueId()+".creating");
					
					//SE BORRA EL RECORDATORIO DE inventario
					plugin.removeInventarios(player);
					players.set("Players."+player.getUniqueId()+".creating",null);
					plugin.savePlayers();
					player.closeInventory();
					
					String prefix = ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.prefix"))+" ";
					player.sendMessage(prefix+ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craftCreated").replaceAll("%name%", craftName+"")));
					
					return;
				}
				// Every other click in this menu is cancelled, whether or not it lands on a
				// category.
				e.setCancelled(true);
				/*
				 * RUTINA
				 * 1.Del mismo modo que en los demas items,cargar el config.yml y revisar el slot que lo tienen que tener las opciones
				 * 2.Cuando se encuentre la coincidencia,setear en el config.yml
				 */
				FileConfiguration config = plugin.getConfig();
				Set<String> keys = config.getConfigurationSection("Config.Categories").getKeys(false);
				for(String key: keys){
					String path = "Config.Categories."+key;
					
					int slot = Integer.valueOf(config.getString(path+".slot"));
					
					// The first category whose slot entry equals the raw slot is stored, and break
					// ends the search there.
					if(slot==e.getRawSlot()) {
						FileConfiguration players = plugin.getPlayers();
						Player player = (Player)e.getWhoClicked();
						String craftName = players.getString("Players."+player.getUniqueId()+".creating");
						// Only the category's config key is stored, not its display name.
						config.set("Config.Crafts."+craftName+".category",key);
						plugin.saveConfig();
						
						//SE BORRA EL RECORDATORIO DE inventario
						plugin.removeInventarios(player);
						players.set("Players."+player.getUniqueId()+".creating",null);
						plugin.savePlayers();
						player.closeInventory();
						
						String prefix = ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.prefix"))+" ";
						player.sendMessage(prefix+ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craftCreated").replaceAll("%name%", craftName+"")));
						
						break;
					}
				}
			}
		
	}

}
