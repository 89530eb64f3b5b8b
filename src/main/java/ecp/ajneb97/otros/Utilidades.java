/*
 * Helpers for saving a held item as a craft and rebuilding it later: the unbreakable flag, heads
 * and attribute modifiers. Each guardar method writes under Config.Crafts.<craft> a value that the
 * matching set method reads back, so both sides must agree on keys and format. When a reflective
 * lookup fails, the getters return an empty string or null and the setters return the item
 * unchanged; guardarAttributes and setAttributes also print the error.
 */
package ecp.ajneb97.otros;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Item and entity helpers. A head's profile and an item's attribute modifiers have no API in 1.12,
 * so they are reached through the server's own classes by reflection; where those classes are
 * missing the item is kept as it is.
 */
public class Utilidades {
	
	/**
	 * Hologram stands can't be broken by players.
	 */
	public void bloquearArmorStand(ArmorStand as){
		as.setInvulnerable(true);
	}
	
	public boolean getUnbreakable(ItemStack item){
		return item.hasItemMeta() && item.getItemMeta().isUnbreakable();
	}
	public ItemStack setUnbreakable(Player p, ItemStack item){
		ItemMeta meta = item.getItemMeta();
		meta.setUnbreakable(true);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Saves the head's owner, profile id and texture under the craft. An owner that is the player
	 * creating the craft is saved as %player%, so the menu shows each viewer's own head.
	 */
	public void guardarSkull(ItemStack item, FileConfiguration config, String craft, String playerName){
		String path = "Config.Crafts."+craft;
		String owner = ((SkullMeta)item.getItemMeta()).getOwner();
		if(owner != null){
			// The owner is saved on its own, so a plain player head needs no profile data.
			config.set(path+".skull-owner", owner.equals(playerName) ? "%player%" : owner);
		}
		String id = getSkullId(item);
		String textura = getSkullTexture(item);
		// Id and texture are saved only as a pair, because setSkull builds the profile from both;
		// when either is missing, the pair already stored stays.
		if(!id.isEmpty() && !textura.isEmpty()){
			config.set(path+".skull-id", id);
			config.set(path+".skull-texture", textura);
		}
	}
	public ItemStack setSkull(ItemStack item, String craft, FileConfiguration config, String playerName){
		String path = "Config.Crafts."+craft;
		SkullMeta meta = (SkullMeta)item.getItemMeta();
		if(config.contains(path+".skull-owner")){
			// %player% becomes the name passed in, so each viewer gets their own head.
			meta.setOwner(config.getString(path+".skull-owner").replaceAll("%player%", playerName));
		}
		if(config.contains(path+".skull-texture")){
			try {
				Class<?> perfilClass = Class.forName("com.mojang.authlib.GameProfile");
				Class<?> propiedadClass = Class.forName("com.mojang.authlib.properties.Property");
				// The profile gets the saved id and no name, then a "textures" property holding
				// the saved value, and is placed in the meta's private profile field before the
				// meta goes back onto the item.
				Object perfil = perfilClass.getConstructor(UUID.class, String.class).newInstance(
						UUID.fromString(config.getString(path+".skull-id")), null);
				Object propiedades = perfilClass.getMethod("getProperties").invoke(perfil);
				Constructor<?> propiedad = propiedadClass.getConstructor(String.class, String.class);
				propiedades.getClass().getMethod("put", Object.class, Object.class).invoke(propiedades, "textures",
						propiedad.newInstance("textures", config.getString(path+".skull-texture")));
				Field campo = meta.getClass().getDeclaredField("profile");
				campo.setAccessible(true);
				campo.set(meta, perfil);
			} catch (Exception e) {
				// No server profile classes: the head keeps its owner only.
			}
		}
		item.setItemMeta(meta);
		return item;
	}
	public String getSkullId(ItemStack item){
		Object perfil = getPerfil(item);
		if(perfil == null){
			return "";
		}
		try {
			// The id is turned into text by string concatenation, and guardarSkull stores that
			// form.
			return perfil.getClass().getMethod("getId").invoke(perfil)+"";
		} catch (Exception e) {
			return "";
		}
	}
	public String getSkullTexture(ItemStack item){
		Object perfil = getPerfil(item);
		if(perfil == null){
			return "";
		}
		try {
			Object propiedades = perfil.getClass().getMethod("getProperties").invoke(perfil);
			// The first textures value found is returned; a profile with none falls through to the
			// empty string.
			for(Object propiedad : (Iterable<?>)propiedades.getClass().getMethod("get", Object.class).invoke(propiedades, "textures")){
				return (String)propiedad.getClass().getMethod("getValue").invoke(propiedad);
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}
	private Object getPerfil(ItemStack item){
		try {
			ItemMeta meta = item.getItemMeta();
			// The field is looked up on the meta's runtime class, so a meta without a profile
			// field makes the lookup throw and the method return null.
			Field campo = meta.getClass().getDeclaredField("profile");
			campo.setAccessible(true);
			return campo.get(meta);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Saves the item's attribute modifiers, as the server writes them, under
	 * Config.Crafts.<craft>.attributes.
	 */
	public void guardarAttributes(ItemStack item, FileConfiguration config, String craft){
		Class<?> craftItemStack = getClass("org.bukkit.craftbukkit.", "inventory.CraftItemStack");
		if(craftItemStack == null){
			return;
		}
		try {
			Object nms = craftItemStack.getMethod("asNMSCopy", ItemStack.class).invoke(null, item);
			Object tag = nms.getClass().getMethod("getTag").invoke(nms);
			// The modifiers are stored as the tag's own text form, which setAttributes wraps in
			// {AttributeModifiers:...} to parse it back.
			if(tag != null && (Boolean)tag.getClass().getMethod("hasKey", String.class).invoke(tag, "AttributeModifiers")){
				config.set("Config.Crafts."+craft+".attributes", tag.getClass().getMethod("get", String.class).invoke(tag, "AttributeModifiers").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public ItemStack setAttributes(ItemStack item, FileConfiguration config, String craft){
		Class<?> craftItemStack = getClass("org.bukkit.craftbukkit.", "inventory.CraftItemStack");
		Class<?> parser = getClass("net.minecraft.server.", "MojangsonParser");
		if(craftItemStack == null || parser == null){
			return item;
		}
		try {
			Object nms = craftItemStack.getMethod("asNMSCopy", ItemStack.class).invoke(null, item);
			Object tag = nms.getClass().getMethod("getTag").invoke(nms);
			Object leido = parser.getMethod("parse", String.class).invoke(null, "{AttributeModifiers:"+config.getString("Config.Crafts."+craft+".attributes")+"}");
			// An item with no tag takes the parsed compound whole; otherwise only the list is put
			// into the existing tag, so the rest of the item's data stays.
			if(tag == null){
				tag = leido;
			}else{
				Object lista = leido.getClass().getMethod("get", String.class).invoke(leido, "AttributeModifiers");
				for(Method m : tag.getClass().getMethods()){
					// The setter is found by name and argument count, because its parameter types
					// are server classes that cannot be named here.
					if(m.getName().equals("set") && m.getParameterTypes().length == 2){
						m.invoke(tag, "AttributeModifiers", lista);
					}
				}
			}
			for(Method m : nms.getClass().getMethods()){
				if(m.getName().equals("setTag")){
					m.invoke(nms, tag);
				}
			}
			// asBukkitCopy makes a new stack, so callers must use the item returned, not the one
			// passed in.
			return (ItemStack)craftItemStack.getMethod("asBukkitCopy", nms.getClass()).invoke(null, nms);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}
	
	/**
	 * A server class inside the versioned package, or null when the server has none.
	 */
	private Class<?> getClass(String packageName, String className){
		try {
			// The server class sits in a package such as org.bukkit.craftbukkit.<version>, and
			// element 3 of its dot-split name is that version segment.
			String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
			return Class.forName(packageName+version+"."+className);
		} catch (Exception e) {
			return null;
		}
	}
}
