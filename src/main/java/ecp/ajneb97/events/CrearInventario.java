/*
 * Builds and opens a paged crafting menu for a player from the plugin's config, messages and
 * players files. menuPrincipal filters the keys under Config.Crafts by category and permission and
 * takes the 21-entry slice for the requested page. It turns each craft into a display item with
 * lore, cooldown lines, enchantments and flags, and places the items in the inner 7x3 block of a
 * 45-slot inventory. It then frames the menu with filler and page buttons, opens it and passes the
 * cooldown items to ActualizarInventario. No page number is stored: getCurrentPage rebuilds the
 * filtered list with creacion and finds the page by comparing slot 10 through mismoCraft, so the
 * filters in menuPrincipal, getTotalPages, getCurrentPage and itemEnInventario must stay in step,
 * and creacion must build items the way menuPrincipal does.
 */
package ecp.ajneb97.events;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.otros.Pociones;
import ecp.ajneb97.otros.Utilidades;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

/**
 * Keeps only the plugin reference; each method fetches the config, messages and players files from
 * it on every call instead of holding them in fields.
 */
public class CrearInventario {

	private EpicCraftingsPlus plugin;
	public CrearInventario(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	

	/**
	 * Opens the menu for p. A null inv builds page 1. Otherwise extra 1 goes one page forward and
	 * extra 2 one page back from the page that getCurrentPage reads off inv, and any other value
	 * returns to page 1. categoria selects crafts only when Config.enable-categories is the string
	 * true. A true sinBotonAtras keeps the category back button off page 1. A new inventory is
	 * created on every call rather than reusing inv.
	 */
	public void menuPrincipal(Player p, Inventory inv,int extra, String categoria, boolean sinBotonAtras){
		FileConfiguration messages = plugin.getMessages();
		FileConfiguration cfg = plugin.getConfig();
		FileConfiguration players = plugin.getPlayers();
		Inventory inventoryPrincipal = null;
		// itemId and stack are reused across crafts, and each branch below sets both before
		// reading them.
		int itemId = 0;
		ItemStack stack = null;
		// Five rows of nine. The border holds filler and buttons, and crafts go only in rows 1 to
		// 3, columns 1 to 7 (slots 10-16, 19-25, 28-34), which is where the page size of 21 comes
		// from.
		int total_slots = 45;
		String invname = null;
		
		String path_categories = "Config.enable-categories";
		
		invname = messages.getString("Messages.craftMenuInventoryName");
		// Settings are compared as strings against "true", so a missing key makes getString return
		// null and the equals call throws. With categories on, the messages title is replaced by
		// the category's name plus a page counter.
		if(cfg.getString(path_categories).equals("true")) {
			String name = cfg.getString("Config.Categories."+categoria+".name");
			invname = name+" &c%current-page%&8/&c%total-pages%";
		}
		
		
		
		
		// The page comes from the old inventory's contents, not from a stored number. Example: inv
		// shows page 2 and extra is 1, so getCurrentPage returns 2, the title shows 3 and
		// pagactual becomes 3. Each getCurrentPage call rebuilds every visible craft item, so this
		// branch does that work twice.
		int pagactual = 1;
		if(inv == null){
			inventoryPrincipal = Bukkit.createInventory(null, total_slots, ChatColor.translateAlternateColorCodes('&', invname.replaceAll("%current-page%",String.valueOf(1)).replaceAll("%total-pages%", String.valueOf(getTotalPages(categoria,p)))));
			pagactual = 1;
		}else{
			if(extra == 1){
				inventoryPrincipal = Bukkit.createInventory(null, total_slots, ChatColor.translateAlternateColorCodes('&', invname.replaceAll("%current-page%",String.valueOf(getCurrentPage(inv,p,categoria)+1)).replaceAll("%total-pages%", String.valueOf(getTotalPages(categoria,p)))));
				pagactual = getCurrentPage(inv,p,categoria)+1;
			}else{
				if(extra == 2){
					inventoryPrincipal = Bukkit.createInventory(null, total_slots,ChatColor.translateAlternateColorCodes('&', invname.replaceAll("%current-page%",String.valueOf(getCurrentPage(inv,p,categoria)-1)).replaceAll("%total-pages%", String.valueOf(getTotalPages(categoria,p)))));
					pagactual = getCurrentPage(inv,p,categoria)-1;
				}else{
					inventoryPrincipal = Bukkit.createInventory(null, total_slots, ChatColor.translateAlternateColorCodes('&', invname.replaceAll("%current-page%",String.valueOf(1)).replaceAll("%total-pages%", String.valueOf(getTotalPages(categoria,p)))));
					pagactual = 1;
				}
			}
		}
		// i is the next slot to fill, starting at 10, the first inner slot of row 1; cant counts
		// the crafts placed so far and ends the page at 21.
		int i = 10;
		int cant = 0;
		ArrayList<String> crafteos = new ArrayList<String>();
		//CARGAR CRAFTEOS 
		Set<?> set = cfg.getConfigurationSection("Config.Crafts").getKeys(false);
		// getKeys(false) gives the direct children of Config.Crafts in the section's key order,
		// and that order decides which craft lands on which page. The filter below is repeated in
		// getTotalPages, getCurrentPage and itemEnInventario; changing only one of them makes page
		// numbers and counts disagree with the menu.
		List<?> list = new ArrayList<>(set);
		for(int m = 0; m < list.size();m++){
			String categoryPath = "Config.Crafts."+list.get(m)+".category";
			String ocultarSinPermiso = cfg.getString("Config.hide-craftings-with-permissions");
			
			String permisoPath = "Config.Crafts."+list.get(m)+".permission";
			// With hiding on, a craft that names a permission is kept only if p has it, and a
			// craft with no permission entry is kept. With categories on, the craft must also
			// carry a category equal to categoria, so a craft without a category key never shows.
			if(ocultarSinPermiso.equals("true")){
				if(cfg.getString(path_categories).equals("true")) {
					if(cfg.contains(categoryPath)){
						String category = cfg.getString(categoryPath);
						if(category.equals(categoria)) {
							if(cfg.contains(permisoPath)) {
								if(p.hasPermission(cfg.getString(permisoPath))) {
									crafteos.add(""+list.get(m));
								}
							}else {
								crafteos.add(""+list.get(m));
							}
						}
					}
					
				}else {
					if(cfg.contains(permisoPath)) {
						if(p.hasPermission(cfg.getString(permisoPath))) {
							crafteos.add(""+list.get(m));
						}
					}else {
						crafteos.add(""+list.get(m));
					}
				}
				
			}else{
				// With hiding off, permissions are ignored here and only the category test
				// remains.
				if(cfg.getString(path_categories).equals("true")) {
					if(cfg.contains(categoryPath)){
						String category = cfg.getString(categoryPath);
						if(category.equals(categoria)) {
							crafteos.add(""+list.get(m));
						}
					}
				}else {
					crafteos.add(""+list.get(m));
				}
			}
		}
		
		// onlyItemsInvPagina holds just the craft keys for the page being built, in config order.
		List<String> onlyItemsInvPagina = new ArrayList<String>();
		int pagina = 0;
		if(pagactual != 1){
			//Tengo que cargar inventario en pagina pagactual
			for(int k = 1; k <= pagactual;k++){
				if(pagactual == k){
					// Offset of the page's first entry in crafteos: page 3 starts at 21*2 = 42.
					pagina = 21*(pagactual-1);
				}
			}
		}else{
			pagina = 0;
		}
		// Copies from the page's first entry and stops after the index equal to 21*pagactual,
		// which can take 22 entries; the placement loop below ends the page after 21 crafts.
		// Example: page 1 with 30 crafts copies indices 0 to 21 and places indices 0 to 20.
		for(int p1 = pagina; p1 < crafteos.size();p1++){
			onlyItemsInvPagina.add(crafteos.get(p1));
			if(p1 == 21*pagactual) {
				break;
			}
		}
		
		//CARGO CRAFTEOS VISIBLES
		List<String> etiquetas = new ArrayList<String>();
		// These lists run in parallel: one index per tracked craft gives its key in etiquetas, its
		// stack and its slot. They are handed, with the page number, to ActualizarInventario at
		// the end.
		List<ItemStack> itemsVisibles = new ArrayList<ItemStack>();
		List<Integer> slotsVisibles = new ArrayList<Integer>();
		for(int g = 0; g < onlyItemsInvPagina.size();g++){
			cant++;
			
			// The id is either a material name or a number, optionally followed by ":" and a data
			// value; the two branches below build the stack for each form.
			String id = cfg.getString("Config.Crafts."+onlyItemsInvPagina.get(g)+".id");
			int data = 0;
			
			List<String> lore = new ArrayList<String>();
			if(cfg.contains("Config.Crafts."+onlyItemsInvPagina.get(g)+".lore")){
				lore = cfg.getStringList("Config.Crafts."+onlyItemsInvPagina.get(g)+".lore");
			}
			List<String> encants = new ArrayList<String>();						
			encants = cfg.getStringList("Config.Crafts."+onlyItemsInvPagina.get(g)+".enchants");
			List<String> flags = new ArrayList<String>();
			flags = cfg.getStringList("Config.Crafts."+onlyItemsInvPagina.get(g)+".hide-flags");
			
			String cooldownPath = "Config.Crafts."+onlyItemsInvPagina.get(g)+".cooldown";
			// A value at this path in the players file means p has a recorded cooldown for this
			// craft; without it the menu shows the craft's configured duration instead of a
			// remaining time.
			String playerPath = "Players."+p.getUniqueId()+".cooldowns."+onlyItemsInvPagina.get(g)+".cooldown";
			
			
			if(!lore.isEmpty()){
				String l = null;
				//Reemplaza $random-min-max$ por el rango min-max con colores
				for(int po = 0; po < lore.size(); po++){
					l = lore.get(po);
					
					// Only the first $random token in each line is rewritten. Example: "Damage
					// $random-2-5$" gives l = "$random-2-5$", which splits on "-" into "$random",
					// "2" and "5$". So rn is "&a2&8-&a5", and the line becomes "Damage &a2&8-&a5"
					// before colouring.
					if(l.contains("$random")){
						int posi_1 = lore.get(po).indexOf("$random");
						int posi_2 = lore.get(po).indexOf("$",posi_1+1);
						
						l = lore.get(po).substring(posi_1, posi_2+1);
						
						String[] rango = l.split("-");
						String rn = "&a"+rango[1]+"&8-&a"+rango[2].replace("$", "");
						lore.set(po, lore.get(po).replace(l,rn));
					}
					// Colour codes are translated after the random rewrite so that the &a and &8
					// it inserts are converted too; %player% becomes p's name.
					lore.set(po,ChatColor.translateAlternateColorCodes('&', lore.get(po)).replaceAll("%player%", p.getName()));
				}
				
				// The cooldown block starts with an empty line, which is the marker sinCooldown
				// cuts at, so it must stay the first added line. With a recorded cooldown, the
				// lines are cooldownReady when getCooldown returns the string ready, and otherwise
				// cooldownWait with %cooldown% filled in. With no record, the lines are
				// cooldown-item-lore filled with getCooldownOriginal's value.
				if(cfg.contains(cooldownPath)){						
					if(players.contains(playerPath)){
						String cooldown = new Cooldown(plugin).getCooldown(onlyItemsInvPagina.get(g),p);
						if(cooldown.equals("ready")){
							//Reemplazar en este caso
							
							lore.add("");
							List<String> toAdd = new ArrayList<String>();
							toAdd = messages.getStringList("Messages.cooldownReady");
							for(int k = 0; k < toAdd.size();k++){
								lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)));
							}
						}else{
							lore.add("");
							List<String> toAdd = new ArrayList<String>();
							toAdd = messages.getStringList("Messages.cooldownWait");
							for(int k = 0; k < toAdd.size();k++){
								lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)).replaceAll("%cooldown%", cooldown));
							}
						}
						
					}else{
						lore.add("");
						List<String> toAdd = new ArrayList<String>();
						toAdd = messages.getStringList("Messages.cooldown-item-lore");
						String cooldown = new Cooldown(plugin).getCooldownOriginal(onlyItemsInvPagina.get(g));
						for(int k = 0; k < toAdd.size();k++){
							lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)).replaceAll("%cooldown%", cooldown));
						}
					}
				}
			}else{
				// The same cooldown lines as above, for a craft with no lore, so the empty marker
				// line becomes the lore's first line.
				if(cfg.contains(cooldownPath)){						
					if(players.contains(playerPath)){
						String cooldown = new Cooldown(plugin).getCooldown(onlyItemsInvPagina.get(g),p);
						if(cooldown.equals("ready")){
							//Reemplazar en este caso
							
							lore.add("");
							List<String> toAdd = new ArrayList<String>();
							toAdd = messages.getStringList("Messages.cooldownReady");
							for(int k = 0; k < toAdd.size();k++){
								lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)));
							}
						}else{
							lore.add("");
							List<String> toAdd = new ArrayList<String>();
							toAdd = messages.getStringList("Messages.cooldownWait");
							for(int k = 0; k < toAdd.size();k++){
								lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)).replaceAll("%cooldown%", cooldown));
							}
						}
						
					}else{
						lore.add("");
						List<String> toAdd = new ArrayList<String>();
						toAdd = messages.getStringList("Messages.cooldown-item-lore");
						String cooldown = new Cooldown(plugin).getCooldownOriginal(onlyItemsInvPagina.get(g));
						for(int k = 0; k < toAdd.size();k++){
							lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)).replaceAll("%cooldown%", cooldown));
						}
					}
				}
			}
			
			
			String amountPath = "Config.Crafts."+onlyItemsInvPagina.get(g)+".amount";
			int cantidad = 1;
			// amount is read as a string and parsed, so a non-numeric value throws
			// NumberFormatException; without the key the stack holds one item.
			if(cfg.contains(amountPath)){
				cantidad = Integer.valueOf(cfg.getString(amountPath));
			}
			
			//Variable que indica si es pocion normal, splash o lingering (1.9+)
			if(id.contains(":")){
				int potion_case = 0;
				int extra_data = 0;
				String partes[] = id.split(":");
				// partes[1] must be an integer. For the potion ids it selects the potion through
				// Pociones, and otherwise it becomes the item's data value.
				extra_data = Integer.valueOf(partes[1]);
				// In the "id:data" form a material name before ':' gives 0 here, and the stack is
				// then built from the name below.
				itemId = partes[0].matches("[0-9]+") ? Integer.valueOf(partes[0]) : 0;
				
				ItemStack potionItem = null;
				// When the server version string contains 1.8, the potion branch is skipped and a
				// numeric potion id falls through to the plain id-and-data constructor.
				if(!Bukkit.getVersion().contains("1.8")) {
					Pociones pociones = new Pociones();
					// 373, 438 and 441 select the plain, splash and lingering potion materials.
					// The type and upgraded flag come from Pociones for extra_data, and the
					// extended flag passed here is false.
					if(itemId == 373) {
						potion_case = 1;
						potionItem = new ItemStack(Material.POTION);								
						PotionType pt = pociones.getPotionType(extra_data);
						boolean upgraded = pociones.getUpgraded(extra_data);								
						PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
						meta.setBasePotionData(new PotionData(pt,false,upgraded));
						potionItem.setItemMeta(meta);
					}else if(itemId == 438) {
						potion_case = 1;
						potionItem = new ItemStack(Material.SPLASH_POTION);								
						PotionType pt = pociones.getPotionType(extra_data);
						boolean upgraded = pociones.getUpgraded(extra_data);								
						PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
						meta.setBasePotionData(new PotionData(pt,false,upgraded));
						potionItem.setItemMeta(meta);
					}else if(itemId == 441) {
						potion_case = 1;
						potionItem = new ItemStack(Material.LINGERING_POTION);								
						PotionType pt = pociones.getPotionType(extra_data);
						boolean upgraded = pociones.getUpgraded(extra_data);								
						PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
						meta.setBasePotionData(new PotionData(pt,false,upgraded));
						potionItem.setItemMeta(meta);
					}
				}								
				
				Material mat;
				if(potion_case == 1) {
					stack = potionItem;
				}else {
					
					// mat is looked up before the try but used only when partes[0] is not a
					// number; getMaterial gives null for an unknown name.
					mat = Material.getMaterial(partes[0].toUpperCase());		
					try {
						itemId = Integer.valueOf(partes[0]);
						stack = new ItemStack(itemId, /**Cantidad**/ cantidad, (short) extra_data);
					}catch(NumberFormatException e) {
						stack = new ItemStack(mat, /**Cantidad**/ cantidad, (short) extra_data);
					}
				}
				

				String colorPath = "Config.Crafts."+onlyItemsInvPagina.get(g)+".color";
				if(cfg.contains(colorPath)){
					// The colour is a decimal integer taken as 0xRRGGBB; for example, 16711680 is
					// 0xFF0000. The cast needs leather armour meta and throws ClassCastException
					// for other items.
					int RGB = Integer.valueOf(cfg.getString(colorPath));
					LeatherArmorMeta meta = (LeatherArmorMeta)stack.getItemMeta();
					meta.setColor(Color.fromRGB(RGB));
					stack.setItemMeta(meta);
				}

				String unbreakablePath = "Config.Crafts."+onlyItemsInvPagina.get(g)+".unbreakable";
				// metaa is fetched after the colour is stored, so it already carries that colour
				// when setItemMeta(metaa) writes it back below.
				ItemMeta metaa = stack.getItemMeta();
				
				if(cfg.contains("Config.Crafts."+onlyItemsInvPagina.get(g)+".name")){
					// The name is the Messages.craft prefix, a space, and then either the
					// configured name with %player% filled in or, when no name is set, the
					// material's enum name.
					metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+ChatColor.translateAlternateColorCodes('&', cfg.getString("Config.Crafts."+onlyItemsInvPagina.get(g)+".name")).replaceAll("%player%", p.getName()));
				}else{
					metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+stack.getType());
				}
				metaa.setLore(lore);
				//Encantamientos
				
				for(int o = 0; o < encants.size();o++){
					// Each entry is NAME;level or NAME;min-max, and a range shows its minimum.
					// Example: "DAMAGE_ALL;1-3" gives level 1. The true argument lets a level
					// exceed the enchantment's usual maximum.
					String[] enchant = encants.get(o).split(";");
					int level = 0;
					if(enchant[1].contains("-")){
						String[] min_max = enchant[1].split("-");
						level = Integer.valueOf(min_max[0]);
					}else{
						level = Integer.valueOf(enchant[1]);
					}
					metaa.addEnchant(Enchantment.getByName(enchant[0]), level, true);
				}					
				//Flags
				for(int o1 = 0; o1 < flags.size();o1++){
					// Flag names must match ItemFlag constants exactly; ItemFlag.valueOf throws
					// IllegalArgumentException for any other name.
					metaa.addItemFlags(ItemFlag.valueOf(flags.get(o1)));
				}
				
				// The name, lore, enchantments and flags are stored before the Utilidades calls.
				// Each of those calls takes the current stack and returns the one used from then
				// on.
				stack.setItemMeta(metaa);
				
				if(cfg.contains(unbreakablePath) && cfg.getString(unbreakablePath).equals("true")){
					stack = new Utilidades().setUnbreakable(p, stack);
				}
				
				// setSkull runs only for id 397 with data value 3, and receives the craft key and
				// p's name.
				if(itemId == 397 && extra_data == 3){
					stack = new Utilidades().setSkull(stack, onlyItemsInvPagina.get(g), cfg, p.getName());
				}
				
				if(cfg.contains("Config.Crafts."+onlyItemsInvPagina.get(g)+".attributes")){									
					stack = new Utilidades().setAttributes(stack, cfg, onlyItemsInvPagina.get(g));
				}
				
			}else{
				// Plain id with no ":" part: a number uses the id constructor and anything else is
				// taken as a material name. The rest repeats the steps of the branch above with
				// the data value left at 0.
				Material mat = Material.getMaterial(id.toUpperCase());		
				itemId = 0;
				try {
					itemId = Integer.valueOf(id);
					stack = new ItemStack(itemId, /**Cantidad**/ cantidad);
				}catch(NumberFormatException e) {
					stack = new ItemStack(mat, /**Cantidad**/ cantidad);
				}
				
				String colorPath = "Config.Crafts."+onlyItemsInvPagina.get(g)+".color";
				if(cfg.contains(colorPath)){
					int RGB = Integer.valueOf(cfg.getString(colorPath));
					LeatherArmorMeta meta = (LeatherArmorMeta)stack.getItemMeta();
					meta.setColor(Color.fromRGB(RGB));
					stack.setItemMeta(meta);
				}

				String unbreakablePath = "Config.Crafts."+onlyItemsInvPagina.get(g)+".unbreakable";
				ItemMeta metaa = stack.getItemMeta();
				
				if(cfg.contains("Config.Crafts."+onlyItemsInvPagina.get(g)+".name")){
					metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+ChatColor.translateAlternateColorCodes('&', cfg.getString("Config.Crafts."+onlyItemsInvPagina.get(g)+".name")).replaceAll("%player%", p.getName()));
				}else{
					metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+stack.getType());
				}
				metaa.setLore(lore);
				//Encantamientos
				for(int o = 0; o < encants.size();o++){
					String[] enchant = encants.get(o).split(";");
					int level = 0;
					if(enchant[1].contains("-")){
						String[] min_max = enchant[1].split("-");
						level = Integer.valueOf(min_max[0]);
					}else{
						level = Integer.valueOf(enchant[1]);
					}
					metaa.addEnchant(Enchantment.getByName(enchant[0]), level, true);
				}					
				//Flags
				for(int o1 = 0; o1 < flags.size();o1++){
					metaa.addItemFlags(ItemFlag.valueOf(flags.get(o1)));
				}
				
				stack.setItemMeta(metaa);
				
				if(cfg.contains(unbreakablePath) && cfg.getString(unbreakablePath).equals("true")){
					stack = new Utilidades().setUnbreakable(p, stack);
				}
				
				if(itemId == 397 && data == 3){
					stack = new Utilidades().setSkull(stack, onlyItemsInvPagina.get(g), cfg, p.getName());
				}
				
				if(cfg.contains("Config.Crafts."+onlyItemsInvPagina.get(g)+".attributes")){									
					stack = new Utilidades().setAttributes(stack, cfg, onlyItemsInvPagina.get(g));
				}
			}
			
			
			// Slots 17 and 26 are on the right border, so i skips two slots to reach the next
			// row's first inner slot: 17 becomes 19 and 26 becomes 28. The 21st craft lands in
			// slot 34, and the break below ends the loop before i is tested again.
			if(i == 17 || i == 26 || i == 35 || i == 44){
				i = i +2;
			}
			inventoryPrincipal.setItem(i, stack);
			
			// Only crafts with both a cooldown setting and a record for p go into the three
			// tracking lists.
			if(players.contains(playerPath) && cfg.contains(cooldownPath)) {
				slotsVisibles.add(i);
				itemsVisibles.add(stack);
				etiquetas.add(onlyItemsInvPagina.get(g));
			}
			
			i++;
			// cant counts every craft placed on this page, so the loop ends after 21 placements
			// even if onlyItemsInvPagina holds more.
			if(cant % 21 == 0){
				//CREAR OTRA INV
				break;
			}
		}
		

		//ITEM DECORATIVO
		ItemStack s = getID("Config.decorative-menu-item","");
		// Fills row 0 (0-8), column 0 (9, 18, 27 through u % 9 == 0), column 8 (17, 26, 35) and
		// row 4 (36-44). Inner slots are never touched, so the crafts placed above are kept. Slots
		// 36 and 44 get filler first and may get a button afterwards.
		for(int u = 0; u < total_slots; u++){
			if(u >= 0 && u < 9){
				inventoryPrincipal.setItem(u, s);
			}else if(u % 9 == 0){
				inventoryPrincipal.setItem(u, s);
			}else if(u == 17 || u == 26 || u == 35){
				inventoryPrincipal.setItem(u,s);
			}else if(u >= 36 && u < total_slots){
				inventoryPrincipal.setItem(u,s);
			}
		}
		
		// Slot 36 holds the category back button on page 1 and the previous-page button from page
		// 2 on, so the two never apply together. A true sinBotonAtras leaves the back button out.
		if(getCurrentPage(inventoryPrincipal,p,categoria) == 1 && cfg.getString(path_categories).equals("true") && !sinBotonAtras) {
			//poner item atras de categoria
			inventoryPrincipal.setItem(36,getID("Config.menu-page-item","Messages.categoryBackName"));
		}
		// getCurrentPage reads the new inventory's slot 10, so it reflects the page just built;
		// the next-page item goes in slot 44 whenever another page follows.
		if(getCurrentPage(inventoryPrincipal,p,categoria) < getTotalPages(categoria,p)){
			inventoryPrincipal.setItem(44,getID("Config.menu-page-item","Messages.next-page"));
		}
		// From page 2 on, the previous-page item replaces whatever sits in slot 36, including the
		// category back button.
		if(getCurrentPage(inventoryPrincipal,p,categoria)-1 >= 1){
			inventoryPrincipal.setItem(36,getID("Config.menu-page-item","Messages.previous-page"));
		}
		
		// The inventory is opened first and then handed to ActualizarInventario, together with the
		// tracked slots and pagactual.
		p.openInventory(inventoryPrincipal);
		
		new ActualizarInventario(plugin).actualizar(p, inventoryPrincipal,etiquetas,itemsVisibles,slotsVisibles,pagactual);
	
	}

	/**
	 * Builds a single border or button item from the id string at path, which uses the same id
	 * forms as crafts, with a count of one. path2 is a messages key whose coloured text becomes
	 * the name; an empty path2 gives a name of a single space instead.
	 */
	@SuppressWarnings("deprecation")
	public ItemStack getID(String path, String path2){
		FileConfiguration cfg = plugin.getConfig();
		FileConfiguration messages = plugin.getMessages();
		boolean activado = true;
		if(path2.equals("")){
			activado = false;
		}
		String id[] = new String[2];
		int itemId = 0;
		int extra_data = 0;
		ItemStack stack = null;
		// The value at path must exist, since contains is called directly on getString's result.
		if(cfg.getString(path).contains(":")){			
			id = cfg.getString(path).split(":");
			
			// For the potion ids extra_data selects the potion; otherwise it becomes the stack's
			// data value.
			extra_data = Integer.valueOf(id[1]);
			
			int potion_case = 0;
			
			ItemStack potionItem = null;
			if(!Bukkit.getVersion().contains("1.8")) {
				Pociones pociones = new Pociones();
				// itemId is set only inside this version check; on a 1.8 server it stays 0 until
				// the try below parses id[0].
				itemId = id[0].matches("[0-9]+") ? Integer.valueOf(id[0]) : 0;
				if(itemId == 373) {
					potion_case = 1;
					potionItem = new ItemStack(Material.POTION);								
					PotionType pt = pociones.getPotionType(extra_data);
					boolean upgraded = pociones.getUpgraded(extra_data);								
					PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
					meta.setBasePotionData(new PotionData(pt,false,upgraded));
					potionItem.setItemMeta(meta);
				}else if(itemId == 438) {
					potion_case = 1;
					potionItem = new ItemStack(Material.SPLASH_POTION);								
					PotionType pt = pociones.getPotionType(extra_data);
					boolean upgraded = pociones.getUpgraded(extra_data);								
					PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
					meta.setBasePotionData(new PotionData(pt,false,upgraded));
					potionItem.setItemMeta(meta);
				}else if(itemId == 441) {
					potion_case = 1;
					potionItem = new ItemStack(Material.LINGERING_POTION);								
					PotionType pt = pociones.getPotionType(extra_data);
					boolean upgraded = pociones.getUpgraded(extra_data);								
					PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
					meta.setBasePotionData(new PotionData(pt,false,upgraded));
					potionItem.setItemMeta(meta);
				}
			}								
			
			Material mat;
			if(potion_case == 1) {
				stack = potionItem;
			}else {
				
				mat = Material.getMaterial(id[0].toUpperCase());		
				try {
					itemId = Integer.valueOf(id[0]);
					stack = new ItemStack(itemId, /**Cantidad**/ 1, (short) extra_data);
				}catch(NumberFormatException e) {
					stack = new ItemStack(mat, /**Cantidad**/ 1, (short) extra_data);
				}
			}
			
			
			ItemMeta meta = stack.getItemMeta();
			if(activado){
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString(path2)));
			}else{
				meta.setDisplayName(" ");
			}
			
			stack.setItemMeta(meta);
		}else{
			// Without ":" the value is a number or a material name, turned into a one-item stack
			// with no data value.
			Material mat = Material.getMaterial(cfg.getString(path).toUpperCase());		
			try {
				itemId = Integer.valueOf(cfg.getString(path));
				stack = new ItemStack(itemId);
			}catch(NumberFormatException e) {
				stack = new ItemStack(mat);
			}
			
			ItemMeta meta = stack.getItemMeta();
			if(activado){
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString(path2)));
			}else{
				meta.setDisplayName(" ");
			}
			stack.setItemMeta(meta);
		}
		return stack;
	}

	
	
	/**
	 * Counts the crafts that the menu filter keeps and turns that count into a page count. With
	 * categories on, the name desdePagina also counts any craft that has a category key, still
	 * subject to the permission check when hiding is on.
	 */
	public int getTotalPages(String categoria,Player p){
		
		int total = 1;
		int cant = 0;			
		FileConfiguration config = plugin.getConfig();
		//CARGAR CRAFTEOS 
		Set<?> set = config.getConfigurationSection("Config.Crafts").getKeys(false);
		List<?> list = new ArrayList<>(set);
		for(int m = 0; m < list.size();m++){
			String categoryPath = "Config.Crafts."+list.get(m)+".category";				
			String path_categories = "Config.enable-categories";
			
			String ocultarSinPermiso = config.getString("Config.hide-craftings-with-permissions");
			
			String permisoPath = "Config.Crafts."+list.get(m)+".permission";
			if(ocultarSinPermiso.equals("true")){
				if(config.getString(path_categories).equals("true")) {
					if(config.contains(categoryPath)){
						String category = config.getString(categoryPath);
						if(category.equals(categoria)) {
							if(config.contains(permisoPath)) {
								if(p.hasPermission(config.getString(permisoPath))) {
									cant++;
								}
							}else {
								cant++;
							}
						}else if(categoria.equals("desdePagina")) {
							if(config.contains(permisoPath)) {
								if(p.hasPermission(config.getString(permisoPath))) {
									cant++;
								}
							}else {
								cant++;
							}
						}
					}
					
				}else {
					if(config.contains(permisoPath)) {
						if(p.hasPermission(config.getString(permisoPath))) {
							cant++;
						}
					}else {
						cant++;
					}
				}
			}else{
				if(config.getString(path_categories).equals("true")) {
					if(config.contains(categoryPath)){
						String category = config.getString(categoryPath);
						if(category.equals(categoria)) {
							cant++;
						}else if(categoria.equals("desdePagina")) {
							cant++;
						}
					}
				}else {
					cant++;
				}
				
			}
		}
		// 21 crafts a page: 21 give 1 page, 22 give 2, 43 give 3.
		if(cant > 21){
			// Adding 20 before dividing by 21 rounds up; with 21 or fewer crafts, including none,
			// total keeps its starting value of 1.
			total = (cant+20)/21;
		}
		return total;
	}
	/**
	 * There is no desdePagina case here, unlike in getTotalPages. Every visible craft is built
	 * with creacion on each call, and menuPrincipal calls this up to five times while building one
	 * page.
	 */
	public int getCurrentPage(Inventory inv, Player p, String categoria){
		

		FileConfiguration config = plugin.getConfig();
		FileConfiguration messages = plugin.getMessages();
		int current = 1;
		
		ArrayList<ItemStack> items = new ArrayList<ItemStack>();
		ItemStack item = null;
		Set<?> set = config.getConfigurationSection("Config.Crafts").getKeys(false);
		List<?> list = new ArrayList<>(set);
		for(int m = 0; m < list.size();m++){
			String categoryPath = "Config.Crafts."+list.get(m)+".category";				
			String path_categories = "Config.enable-categories";
			
			String ocultarSinPermiso = config.getString("Config.hide-craftings-with-permissions");
			
			String permisoPath = "Config.Crafts."+list.get(m)+".permission";
			if(ocultarSinPermiso.equals("true")){
				if(config.getString(path_categories).equals("true")) {
					if(config.contains(categoryPath)){
						String category = config.getString(categoryPath);
						if(category.equals(categoria)) {
							if(config.contains(permisoPath)) {
								if(p.hasPermission(config.getString(permisoPath))) {
									item = creacion(""+list.get(m),config,p,messages);
									items.add(item);
								}
							}else {
								item = creacion(""+list.get(m),config,p,messages);
								items.add(item);
							}
						}
					}
					
				}else {
					if(config.contains(permisoPath)) {
						if(p.hasPermission(config.getString(permisoPath))) {
							item = creacion(""+list.get(m),config,p,messages);
							items.add(item);
						}
					}else {
						item = creacion(""+list.get(m),config,p,messages);
						items.add(item);
					}
				}
			}else{
				if(config.getString(path_categories).equals("true")) {
					if(config.contains(categoryPath)){
						String category = config.getString(categoryPath);
						if(category.equals(categoria)) {
							item = creacion(""+list.get(m),config,p,messages);
							items.add(item);
						}
					}
				}else {
					item = creacion(""+list.get(m),config,p,messages);
					items.add(item);
				}
			}
		}
		
		
		try {
			// The page is found by matching the item in slot 10, the first item slot, against the
			// first entry of each page (indices 0, 21, 42 and so on), as built by creacion and
			// compared by mismoCraft. The search stops after 30 pages; no match, an empty slot or an
			// index past the list all give page 1.
			if(inv.getItem(10) != null){
				if(mismoCraft(inv.getItem(10),items.get(0))){
					current = 1;
				}else{
					// k*21 is the index of the first craft on page k+1, so k = 1 checks index 21
					// for page 2.
					for(int k = 1; k < 30; k++){
						if(mismoCraft(inv.getItem(10),items.get(k*21))){
							current = k+1;
							break;
						}
					}
				}			
			}
		}catch(IndexOutOfBoundsException e) {
			current = 1;
		}
		
		
		return current;
	}
	
	/**
	 * Returns true if item shows any craft visible to p in categoria, as built by creacion and
	 * compared by mismoCraft. A null item always gives false.
	 */
	public boolean itemEnInventario(ItemStack item, Inventory inv, Player p, String categoria){
		FileConfiguration config = plugin.getConfig();
		FileConfiguration messages = plugin.getMessages();
		ArrayList<ItemStack> items = new ArrayList<ItemStack>();
		ItemStack item2 = null;
		Set<?> set = config.getConfigurationSection("Config.Crafts").getKeys(false);
		List<?> list = new ArrayList<>(set);
		// Uses the same filter as menuPrincipal, so an item matches only if the current config
		// would still show its craft to p in categoria.
		for(int m = 0; m < list.size();m++){
			String categoryPath = "Config.Crafts."+list.get(m)+".category";				
			String path_categories = "Config.enable-categories";
			
			String ocultarSinPermiso = config.getString("Config.hide-craftings-with-permissions");
			
			String permisoPath = "Config.Crafts."+list.get(m)+".permission";
			if(ocultarSinPermiso.equals("true")){
				if(config.getString(path_categories).equals("true")) {
					if(config.contains(categoryPath)){
						String category = config.getString(categoryPath);
						if(category.equals(categoria)) {
							if(config.contains(permisoPath)) {
								if(p.hasPermission(config.getString(permisoPath))) {
									item2 = creacion(""+list.get(m),config,p,messages);
									items.add(item2);
								}
							}else {
								item2 = creacion(""+list.get(m),config,p,messages);
								items.add(item2);
							}
						}
					}
					
				}else {
					if(config.contains(permisoPath)) {
						if(p.hasPermission(config.getString(permisoPath))) {
							item2 = creacion(""+list.get(m),config,p,messages);
							items.add(item2);
						}
					}else {
						item2 = creacion(""+list.get(m),config,p,messages);
						items.add(item2);
					}
				}
			}else{
				if(config.getString(path_categories).equals("true")) {
					if(config.contains(categoryPath)){
						String category = config.getString(categoryPath);
						if(category.equals(categoria)) {
							item2 = creacion(""+list.get(m),config,p,messages);
							items.add(item2);
						}
					}
				}else {
					item2 = creacion(""+list.get(m),config,p,messages);
					items.add(item2);
				}
			}
		}
		
		for(int k = 0; k < items.size();k++){
			if(item == null){
				continue;
			}
			if(mismoCraft(item,items.get(k))){
				return true;
			}
		}		
		return false;
	}
	
	/**
	 * True if a menu item shows the craft that creacion built as b. The lore is compared up to its
	 * first blank line, since the cooldown lines that follow show the player's own state in the
	 * menu and the generic cooldown-item-lore in b.
	 */
	public boolean mismoCraft(ItemStack a, ItemStack b){
		// A null a, or one without meta, gives false before b is read. Only the metas and getData
		// are compared, so the stack amount plays no part, and two crafts that differ only in
		// amount count as the same.
		if(a == null || !a.hasItemMeta()){
			return false;
		}
		ItemMeta metaA = a.getItemMeta();
		ItemMeta metaB = b.getItemMeta();
		metaA.setLore(sinCooldown(metaA.getLore()));
		metaB.setLore(sinCooldown(metaB.getLore()));
		return metaA.equals(metaB) && a.getData().equals(b.getData());
	}
	/**
	 * Returns the lines before the first empty string, or the list unchanged when there is none.
	 * Example: ["A", "B", "", "Ready"] gives ["A", "B"]. A craft whose own lore contains an empty
	 * line is cut at that line, on both sides alike.
	 */
	private List<String> sinCooldown(List<String> lore){
		if(lore == null || !lore.contains("")){
			return lore;
		}
		return new ArrayList<String>(lore.subList(0, lore.indexOf("")));
	}
	
	/**
	 * Builds the menu item for craft nombre the same way menuPrincipal does, but its cooldown lines
	 * are always the generic cooldown-item-lore.
	 */
	public ItemStack creacion(String nombre, FileConfiguration config, Player p, FileConfiguration messages){
		ItemStack stack = null;
		String id = config.getString("Config.Crafts."+nombre+".id");
		
		String amountPath = "Config.Crafts."+nombre+".amount";
		int cantidad = 1;
		if(config.contains(amountPath)){
			cantidad = Integer.valueOf(config.getString(amountPath));
		}
		
		int itemId = 0;
		int data = 0;
		String partes[] = new String[2];
		List<String> lore = new ArrayList<String>();
		// getStringList gives an empty list for a missing key, so the isEmpty test below also
		// covers crafts without lore.
		lore = config.getStringList("Config.Crafts."+nombre+".lore");
		List<String> encants = new ArrayList<String>();						
		encants = config.getStringList("Config.Crafts."+nombre+".enchants");
		List<String> flags = new ArrayList<String>();
		flags = config.getStringList("Config.Crafts."+nombre+".hide-flags");
		
		String cooldownPath = "Config.Crafts."+nombre+".cooldown";
		
		
		if(!lore.isEmpty()){
			String l = null;
			//Reemplaza $random-min-max$ por el rango min-max con colores
			for(int po = 0; po < lore.size(); po++){
				l = lore.get(po);
				
				if(l.contains("$random")){
					int posi_1 = lore.get(po).indexOf("$random");
					int posi_2 = lore.get(po).indexOf("$",posi_1+1);
					
					l = lore.get(po).substring(posi_1, posi_2+1);
					
					String[] rango = l.split("-");
					String rn = "&a"+rango[1]+"&8-&a"+rango[2].replace("$", "");
					lore.set(po, lore.get(po).replace(l,rn));
				}
				lore.set(po,ChatColor.translateAlternateColorCodes('&', lore.get(po)).replaceAll("%player%", p.getName()));
			}
			
			// Only the generic cooldown-item-lore is added, filled with getCooldownOriginal's
			// duration; the empty line before it keeps this item comparable, through sinCooldown,
			// with the menu's version.
			if(config.contains(cooldownPath)){						
				lore.add("");
				List<String> toAdd = new ArrayList<String>();
				toAdd = messages.getStringList("Messages.cooldown-item-lore");
				String cooldown = new Cooldown(plugin).getCooldownOriginal(nombre);
				for(int k = 0; k < toAdd.size();k++){
					lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)).replaceAll("%cooldown%", cooldown));
				}
			}
		}else{
			if(config.contains(cooldownPath)){				
				lore.add("");
				List<String> toAdd = new ArrayList<String>();
				toAdd = messages.getStringList("Messages.cooldown-item-lore");
				String cooldown = new Cooldown(plugin).getCooldownOriginal(nombre);
				for(int k = 0; k < toAdd.size();k++){
					lore.add(ChatColor.translateAlternateColorCodes('&', toAdd.get(k)).replaceAll("%cooldown%", cooldown));
				}
			}
		}
		// Uses the same id:data handling as menuPrincipal, except that on a 1.8 server itemId
		// stays 0 until the try parses partes[0].
		if(id.contains(":")){
			int potion_case = 0;
			int extra_data = 0;
			partes = id.split(":");
			extra_data = Integer.valueOf(partes[1]);
			
			ItemStack potionItem = null;
			if(!Bukkit.getVersion().contains("1.8")) {
				Pociones pociones = new Pociones();
				itemId = partes[0].matches("[0-9]+") ? Integer.valueOf(partes[0]) : 0;
				if(itemId == 373) {
					potion_case = 1;
					potionItem = new ItemStack(Material.POTION);								
					PotionType pt = pociones.getPotionType(extra_data);
					boolean upgraded = pociones.getUpgraded(extra_data);								
					PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
					meta.setBasePotionData(new PotionData(pt,false,upgraded));
					potionItem.setItemMeta(meta);
				}else if(itemId == 438) {
					potion_case = 1;
					potionItem = new ItemStack(Material.SPLASH_POTION);								
					PotionType pt = pociones.getPotionType(extra_data);
					boolean upgraded = pociones.getUpgraded(extra_data);								
					PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
					meta.setBasePotionData(new PotionData(pt,false,upgraded));
					potionItem.setItemMeta(meta);
				}else if(itemId == 441) {
					potion_case = 1;
					potionItem = new ItemStack(Material.LINGERING_POTION);								
					PotionType pt = pociones.getPotionType(extra_data);
					boolean upgraded = pociones.getUpgraded(extra_data);								
					PotionMeta meta = (PotionMeta)potionItem.getItemMeta();							
					meta.setBasePotionData(new PotionData(pt,false,upgraded));
					potionItem.setItemMeta(meta);
				}
			}								
			
			Material mat;
			if(potion_case == 1) {
				stack = potionItem;
			}else {
				mat = Material.getMaterial(partes[0].toUpperCase());		
				try {
					itemId = Integer.valueOf(partes[0]);
					stack = new ItemStack(itemId,/**Amount**/ cantidad,(short) extra_data);
				}catch(NumberFormatException e) {
					stack = new ItemStack(mat,/**Amount**/ cantidad,(short) extra_data);
				}
			}
			
			
			
		
		
			// Colour, name, lore, enchantments, flags and helper calls run in the same order as in
			// menuPrincipal, so this item's meta can equal the menu item's meta in mismoCraft.
			String colorPath = "Config.Crafts."+nombre+".color";
			if(config.contains(colorPath)){
				int RGB = Integer.valueOf(config.getString(colorPath));
				
				LeatherArmorMeta meta = (LeatherArmorMeta)stack.getItemMeta();
				meta.setColor(Color.fromRGB(RGB));
				stack.setItemMeta(meta);
			}

			String unbreakablePath = "Config.Crafts."+nombre+".unbreakable";
			ItemMeta metaa = stack.getItemMeta();
			
			if(config.contains("Config.Crafts."+nombre+".name")){
				metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+ChatColor.translateAlternateColorCodes('&', config.getString("Config.Crafts."+nombre+".name")).replaceAll("%player%", p.getName()));
			}else{
				metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+stack.getType());
			}
			metaa.setLore(lore);
			//Encantamientos
			
			for(int o = 0; o < encants.size();o++){
				String[] enchant = encants.get(o).split(";");
				int level = 0;
				if(enchant[1].contains("-")){
					String[] min_max = enchant[1].split("-");
					level = Integer.valueOf(min_max[0]);
				}else{
					level = Integer.valueOf(enchant[1]);
				}
				metaa.addEnchant(Enchantment.getByName(enchant[0]), level, true);
			}					
			//Flags
			for(int o1 = 0; o1 < flags.size();o1++){
				metaa.addItemFlags(ItemFlag.valueOf(flags.get(o1)));
			}
			
			stack.setItemMeta(metaa);
			
			if(config.contains(unbreakablePath) && config.getString(unbreakablePath).equals("true")){
				stack = new Utilidades().setUnbreakable(p, stack);
			}
			
			if(itemId == 397 && extra_data == 3){
				stack = new Utilidades().setSkull(stack, nombre, config, p.getName());
			}
			
			if(config.contains("Config.Crafts."+nombre+".attributes")){									
				stack = new Utilidades().setAttributes(stack, config, nombre);
			}
			
		}else{
			// Plain id form, built the same way as in menuPrincipal's matching branch, with the
			// data value left at 0.
			Material mat = Material.getMaterial(id.toUpperCase());
			try {
				itemId = Integer.valueOf(id);
				stack = new ItemStack(itemId,/**Amount**/ cantidad);
			}catch(NumberFormatException e) {
				stack = new ItemStack(mat,/**Amount**/ cantidad);
			}
			
			String colorPath = "Config.Crafts."+nombre+".color";
			if(config.contains(colorPath)){
				int RGB = Integer.valueOf(config.getString(colorPath));
				
				LeatherArmorMeta meta = (LeatherArmorMeta)stack.getItemMeta();
				meta.setColor(Color.fromRGB(RGB));
				stack.setItemMeta(meta);
			}

			String unbreakablePath = "Config.Crafts."+nombre+".unbreakable";
			ItemMeta metaa = stack.getItemMeta();
			
			if(config.contains("Config.Crafts."+nombre+".name")){
				metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+ChatColor.translateAlternateColorCodes('&', config.getString("Config.Crafts."+nombre+".name")).replaceAll("%player%", p.getName()));
			}else{
				metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&', messages.getString("Messages.craft"))+" "+stack.getType());
			}
			metaa.setLore(lore);
			//Encantamientos
			for(int o = 0; o < encants.size();o++){
				String[] enchant = encants.get(o).split(";");
				int level = 0;
				if(enchant[1].contains("-")){
					String[] min_max = enchant[1].split("-");
					level = Integer.valueOf(min_max[0]);
				}else{
					level = Integer.valueOf(enchant[1]);
				}
				metaa.addEnchant(Enchantment.getByName(enchant[0]), level, true);
			}					
			//Flags
			for(int o1 = 0; o1 < flags.size();o1++){
				metaa.addItemFlags(ItemFlag.valueOf(flags.get(o1)));
			}
			
			stack.setItemMeta(metaa);
			
			if(config.contains(unbreakablePath) && config.getString(unbreakablePath).equals("true")){
				stack = new Utilidades().setUnbreakable(p, stack);
			}
			
			if(itemId == 397 && data == 3){
				stack = new Utilidades().setSkull(stack, nombre, config, p.getName());
			}
			
			if(config.contains("Config.Crafts."+nombre+".attributes")){									
				stack = new Utilidades().setAttributes(stack, config, nombre);
			}
		}
		
		// The result is compared rather than shown: getCurrentPage and itemEnInventario build one
		// of these for each visible craft on every call.
		return stack;
		
	}
	
	
}
