/*
 * Runs the crafting menus from a block click to a craft click. A right click on a crafting place
 * opens the craft menu for its category; for an "all" place it opens the categories menu when
 * categories are enabled. The two maps, keyed by player name, remember which category and
 * back-button mode each open craft menu uses, so page turns and the rebuild after a craft show the
 * same view. clickMenu acts only while the player has an entry. The categories menu is recognized
 * by its title with colors removed, not by any stored state.
 */
package ecp.ajneb97.events;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.comandos.Places;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens the crafting menu at the crafting places, the categories menu, and turns the pages.
 */
public class Menus implements Listener {
	private EpicCraftingsPlus plugin;
	// Category of each player's open crafting menu, and whether it has no back button; a player is here only while it is open.
	private HashMap<String,String> categorias = new HashMap<String,String>();
	private HashMap<String,Boolean> sinBotonesAtras = new HashMap<String,Boolean>();
	public Menus(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void abrirLugar(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK){
			return;
		}
		Player p = e.getPlayer();
		String categoria = new Places(plugin).getPlace(e.getClickedBlock(), p);
		if(categoria == null){
			return;
		}
		// The click is cancelled so the block's own use does not also happen.
		e.setCancelled(true);
		if(!categoria.equals("all")){
			abrirMenu(p, null, 0, categoria, true);
		}else if(plugin.getConfig().getString("Config.enable-categories").equals("true")){
			menuCategorias(p);
		}else{
			abrirMenu(p, null, 0, categoria, false);
		}
	}
	
	/**
	 * The calls here pass extra 0 with a null inventory for a fresh first page, and 1 (next) or 2
	 * (previous) with the menu that is open.
	 */
	public void abrirMenu(Player p, Inventory inv, int extra, String categoria, boolean sinBotonAtras){
		new CrearInventario(plugin).menuPrincipal(p, inv, extra, categoria, sinBotonAtras);
		// The entries are written after menuPrincipal returns, so a close event fired during it
		// cannot leave the player without them.
		categorias.put(p.getName(), categoria);
		sinBotonesAtras.put(p.getName(), sinBotonAtras);
	}
	
	public void menuCategorias(Player p){
		FileConfiguration config = plugin.getConfig();
		CrearInventario ci = new CrearInventario(plugin);
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("Messages.categoryMenuInventoryName")));
		ItemStack borde = ci.getID("Config.decorative-menu-item","");
		// The border covers the top row (below 9), the bottom row (36 and up) and both side
		// columns: slot 17 is bordered because 17 % 9 is 8.
		for(int u = 0; u < 45; u++){
			if(u < 9 || u >= 36 || u % 9 == 0 || u % 9 == 8){
				inv.setItem(u, borde);
			}
		}
		// A category whose configured slot lies on the border replaces the border item there.
		for(String key : config.getConfigurationSection("Config.Categories").getKeys(false)){
			String path = "Config.Categories."+key;
			ItemStack item = ci.getID(path+".id","");
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString(path+".name")));
			item.setItemMeta(meta);
			inv.setItem(Integer.valueOf(config.getString(path+".slot")), item);
		}
		p.openInventory(inv);
	}
	
	@EventHandler
	public void clickCategorias(InventoryClickEvent e){
		String titulo = ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("Messages.categoryMenuInventoryName"));
		// Colors are removed on both sides, so a difference only in color codes still counts as
		// the same menu.
		if(!ChatColor.stripColor(e.getInventory().getName()).equals(ChatColor.stripColor(titulo))){
			return;
		}
		e.setCancelled(true);
		// A raw slot at or past the menu size is in the player's own inventory; that click stays
		// cancelled but selects nothing.
		if(e.getRawSlot() >= e.getInventory().getSize()){
			return;
		}
		FileConfiguration config = plugin.getConfig();
		for(String key : config.getConfigurationSection("Config.Categories").getKeys(false)){
			if(Integer.valueOf(config.getString("Config.Categories."+key+".slot")) == e.getSlot()){
				abrirMenu((Player)e.getWhoClicked(), null, 0, key, false);
				return;
			}
		}
	}
	
	@EventHandler
	public void clickMenu(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		// Players without an entry have no craft menu open, so their clicks in other inventories
		// are left alone.
		if(!categorias.containsKey(p.getName())){
			return;
		}
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		if(item == null || e.getRawSlot() >= e.getInventory().getSize()){
			return;
		}
		String categoria = categorias.get(p.getName());
		boolean sinBotonAtras = sinBotonesAtras.get(p.getName());
		CrearInventario ci = new CrearInventario(plugin);
		// Buttons are identified by both slot and an exact item match: 44 is next page, and 36 is
		// either previous page or the way back to categories, depending on the item.
		if(e.getSlot() == 44 && item.equals(ci.getID("Config.menu-page-item","Messages.next-page"))){
			abrirMenu(p, e.getInventory(), 1, categoria, sinBotonAtras);
		}else if(e.getSlot() == 36 && item.equals(ci.getID("Config.menu-page-item","Messages.previous-page"))){
			abrirMenu(p, e.getInventory(), 2, categoria, sinBotonAtras);
		}else if(e.getSlot() == 36 && item.equals(ci.getID("Config.menu-page-item","Messages.categoryBackName"))){
			menuCategorias(p);
		}else if(ci.itemEnInventario(item, e.getInventory(), p, categoria)){
			Crafteo crafteo = new Crafteo(plugin);
			// Only a successful craft reopens the first page, which rebuilds the menu with the new
			// counts and cooldowns.
			if(crafteo.craftear(p, crafteo.getCraft(item, p))){
				abrirMenu(p, null, 0, categoria, sinBotonAtras);
			}
		}
	}
	
	/**
	 * Removes the menu's marker, so that its refresh task (ActualizarInventario) stops.
	 */
	@EventHandler
	public void cerrarMenu(InventoryCloseEvent e){
		categorias.remove(e.getPlayer().getName());
		// The stored inventory entry under Players.<uuid>.inventory is cleared as well, and
		// players.yml is saved.
		plugin.getPlayers().set("Players."+e.getPlayer().getUniqueId()+".inventory", null);
		plugin.savePlayers();
	}
}
