/*
 * Registers, looks up and removes crafting places. Each place is a block position saved under a
 * numbered key in the plugin's places file, with its world, x, y, z and a category. crearLugar
 * rejects air and blocks already used, shows text lines above the block with invisible armor
 * stands, sets off a firework and saves the entry. eliminarLugar deletes the entry for the
 * targeted block, renumbers the rest through ordenarPlaces and removes the matching armor stands.
 * getPlace reports the category of a clicked block.
 */
package ecp.ajneb97.comandos;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.otros.Utilidades;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class Places {
	private EpicCraftingsPlus plugin;
	public Places(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	/**
	 * Creates a place at the block the player looks at within 5 blocks. A categoria of "todas"
	 * stands for every category and is stored as "all". Any other value must name a section under
	 * Config.Categories, whose name fills %category-name% in the hologram.
	 */
	@SuppressWarnings("deprecation")
	public void crearLugar(Player j,String categoria){
		FileConfiguration mensajes = plugin.getMessages();
		String prefijo = ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.prefix"))+" ";
		Block b = j.getTargetBlock(null, 5);
		// A null transparent set makes only air see-through, so looking at nothing within range
		// yields an air block and the command stops here.
		if(b.getType() == null || b.getType().equals(Material.AIR)){
			j.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
					mensajes.getString("Messages.errorSetPlace")));
			return;
		}
		//Lugar ya creado en este bloque?
		FileConfiguration places = plugin.getPlaces();
		Location l= b.getLocation();
		double xD = l.getX();
		double yD = l.getY();
		double zD = l.getZ();
		if(places.contains("Places")){
			for(String key : places.getConfigurationSection("Places").getKeys(false)){
				// Coordinates are read as text and parsed, which accepts both the numbers saved
				// here and the strings ordenarPlaces writes back. Location.equals also compares
				// the world, so the same x, y, z in another world is no duplicate.
				double x = Double.valueOf(places.getString("Places."+key+".x"));
				double y = Double.valueOf(places.getString("Places."+key+".y"));
				double z = Double.valueOf(places.getString("Places."+key+".z"));
				World world = plugin.getServer().getWorld(
						places.getString("Places."+key+".world"));
				Location location = new Location(world,x,y,z);
				if(location.equals(l)){
					j.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
							mensajes.getString("Messages.errorSetPlaceExists")));
					return;
				}
			}
		}
		
		//setplace correcto

		//hologramas
		List<String> listaAS = mensajes.getStringList("Messages.placeHologram");
		String categoriaNombre = "";
		if(!categoria.equals("todas")){
			categoriaNombre = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Categories."+categoria+".name"));
			listaAS = mensajes.getStringList("Messages.placeCategoryHologram");
		}
		
		for(int i=0;i<listaAS.size();i++){
			listaAS.set(i, ChatColor.translateAlternateColorCodes('&', listaAS.get(i)).replaceAll("%category-name%", categoriaNombre));
			// Each line gets its own armor stand centred on the block, 0.25 lower than the line
			// before. Three lines sit at y, y-0.25 and y-0.5, the band eliminarLugar searches.
			Location locAS = new Location(j.getWorld(),xD+0.5,yD-0.25*i,zD+0.5);
			ArmorStand as = (ArmorStand)j.getWorld().spawnEntity(locAS,
					EntityType.ARMOR_STAND);
			as.setGravity(false);
			as.setCustomName(listaAS.get(i));
			as.setCustomNameVisible(true);
			as.setVisible(false);
			new Utilidades().bloquearArmorStand(as);
		}
		
		//Firework
		Location locationFirework = new Location(j.getWorld(),xD+0.5,yD,zD+0.5);
		Firework fw = (Firework) j.getWorld().spawn(locationFirework, Firework.class);
		FireworkMeta fwm = fw.getFireworkMeta();
		Color color = Color.YELLOW;
		Color color2 = Color.AQUA;
		fwm.addEffect(FireworkEffect.builder().flicker(false).trail(true).withColor(color).withFade(color2).with(FireworkEffect.Type.BALL).build());
		fw.setFireworkMeta(fwm);
		// The firework is looked up through getClass, and its ticksFlown field is set to one below
		// its expectedLifespan. If any lookup fails, the stack trace is printed and the place is
		// still saved.
		Class<?> entityFireworkClass;
		try {
			entityFireworkClass = getClass("net.minecraft.server.", "EntityFireworks");
			Class<?> craftFireworkClass = getClass("org.bukkit.craftbukkit.", "entity.CraftFirework");
			Object firework = craftFireworkClass.cast(fw);
			Method handle = firework.getClass().getMethod("getHandle");
			Object entityFirework = handle.invoke(firework);
			Field expectedLifespan = entityFireworkClass.getDeclaredField("expectedLifespan");
			Field ticksFlown = entityFireworkClass.getDeclaredField("ticksFlown");
			ticksFlown.setAccessible(true);
			ticksFlown.setInt(entityFirework, expectedLifespan.getInt(entityFirework) - 1);
			ticksFlown.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//Guardar ID
		int id = 1;
		// ordenarPlaces keeps keys numbered 1 to n, so counting them gives the next number: with
		// three places saved, the new one becomes 4.
		if(places.contains("Places")){
			for(String key:places.getConfigurationSection("Places").getKeys(false)){
				id++;
			}
		}
		
		places.set("Places."+id+".world",j.getWorld().getName());
		places.set("Places."+id+".x",xD);
		places.set("Places."+id+".y",yD);
		places.set("Places."+id+".z",zD);
		if(categoria.equals("todas")){
			places.set("Places."+id+".category","all");
		}else{
			places.set("Places."+id+".category",categoria);
		}
		plugin.savePlaces();
		j.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
				mensajes.getString("Messages.setPlaceCorrect")).replaceAll("%id%", id+""));
	}
	@SuppressWarnings("deprecation")
	public void eliminarLugar(Player j){
		FileConfiguration mensajes = plugin.getMessages();
		String prefijo = ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.prefix"))+" ";
		Block b = j.getTargetBlock(null, 5);
		if(b.getType() == null || b.getType().equals(Material.AIR)){
			j.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
					mensajes.getString("Messages.errorRemovePlace")));
			return;
		}
		Location locationDelete = b.getLocation();
		boolean contiene = false;
		FileConfiguration places = plugin.getPlaces();
		if(places.contains("Places")){
			int size = 0;
			for(String key : places.getConfigurationSection("Places").getKeys(false)){
				size++;
				double x = Double.valueOf(places.getString("Places."+key+".x"));
				double y = Double.valueOf(places.getString("Places."+key+".y"));
				double z = Double.valueOf(places.getString("Places."+key+".z"));
				World world = plugin.getServer().getWorld(
						places.getString("Places."+key+".world"));
				Location location = new Location(world,x,y,z);
				
				if(location.equals(locationDelete)){
					// Lines of this place's hologram, read before the entry is removed.
					int lineas = mensajes.getStringList(places.contains("Places."+key+".category") && !places.getString("Places."+key+".category").equals("all")
							? "Messages.placeCategoryHologram" : "Messages.placeHologram").size();
					//Lo elimina
					places.set("Places."+key, null);
					// The remaining keys are renumbered before saving, keeping the 1 to n
					// numbering that crearLugar's id counting relies on.
					ordenarPlaces(places);
					plugin.savePlaces();
					
					// Only the armor stands where crearLugar put this place's hologram lines are
					// removed. Hologram lines below y-2 (the tenth line, at y-2.25, onwards) are
					// outside this box.
					List<Entity> entidades = (List<Entity>) locationDelete.getWorld()
							.getNearbyEntities(locationDelete, 2, 2, 2);
					for(int i=0;i<entidades.size();i++){
						Location locAS = entidades.get(i).getLocation();
						// Only armor stands on the block's centre column whose height lies in (y -
						// 0.25*lineas, y] match. With 3 lines and a block at y=64, stands at 64,
						// 63.75 and 63.5 qualify and 63.25 does not.
						if(entidades.get(i).getType().equals(EntityType.ARMOR_STAND) && locAS.getX() == locationDelete.getX()+0.5
								&& locAS.getZ() == locationDelete.getZ()+0.5 && locAS.getY() <= locationDelete.getY()
								&& locAS.getY() > locationDelete.getY()-0.25*lineas){
							entidades.get(i).remove();
						}
					}
					contiene = true;
					j.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
							mensajes.getString("Messages.removePlaceCorrect")).replaceAll("%id%", key));
					break;
				}
			}
			// size counts the keys visited up to the match. It stays 0 only when the Places
			// section exists but holds no keys, and then the empty section is dropped.
			if(size <= 0){
				places.set("Places", null);
			}
		}
		if(contiene == false){
			j.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', 
					mensajes.getString("Messages.errorRemovePlace")));
			return;
		}
	}
	
	/**
	 * Inserts a segment between packageName and className: the server class's package name is
	 * split on dots, and its fourth segment plus a dot is used. Any failure, including a package
	 * name with fewer than four segments, is rethrown through sneakyThrow, so the final return
	 * null is never reached.
	 */
	private  Class<?> getClass(String packageName, String className) {
        try {
            String s = Bukkit.getServer().getClass().getPackage().getName();
            String version = s.replace(".", ",").split(",")[3] + ".";
            return Class.forName(packageName + version + className);
        } catch (Throwable t) {
            sneakyThrow(t);
        }
        return null;
    }
	/**
	 * Throws any Throwable without declaring it, because the cast to T is erased at run time.
	 * Checked exceptions such as ClassNotFoundException therefore pass up unchanged.
	 */
	@SuppressWarnings("unchecked")
	private  static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
	/**
	 * Returns the stored category, or "all" when the entry has no category key. The player
	 * argument is not read.
	 */
	@SuppressWarnings("deprecation")
	public String getPlace(Block block,Player p){
		// null when the block is no place.
		String categoriaLugar = null;
		FileConfiguration places = plugin.getPlaces();
		Location l = block.getLocation();
		if(places.contains("Places")){
			for(String key : places.getConfigurationSection("Places").getKeys(false)){
				double x = Double.valueOf(places.getString("Places."+key+".x"));
				double y = Double.valueOf(places.getString("Places."+key+".y"));
				double z = Double.valueOf(places.getString("Places."+key+".z"));
				World world = plugin.getServer().getWorld(
						places.getString("Places."+key+".world"));
				Location location = new Location(world,x,y,z);
				if(location.equals(l)){
					categoriaLugar = "all";
					if(places.contains("Places."+key+".category")){
						categoriaLugar = places.getString("Places."+key+".category");
					}	
					break;
				}
			}
		}
		return categoriaLugar;
	}
	/**
	 * Rewrites every entry under consecutive keys from 1, in getKeys order. Keys 1 and 3 become 1
	 * and 2: entry 1 is cleared and written back to 1, and entry 3 moves to 2. The Places section
	 * must exist. Coordinates go back as strings, and a missing category is written as null, which
	 * leaves it absent.
	 */
	public void ordenarPlaces(FileConfiguration places){
		int a = 1;
		for(String key : places.getConfigurationSection("Places").getKeys(false)){
			String x = places.getString("Places."+key+".x");
			String y = places.getString("Places."+key+".y");
			String z = places.getString("Places."+key+".z");
			String world = places.getString("Places."+key+".world");
			String category = places.getString("Places."+key+".category");
			places.set("Places."+key, null);
			places.set("Places."+a+".x",x);
			places.set("Places."+a+".y",y);
			places.set("Places."+a+".z",z);
			places.set("Places."+a+".world",world);
			places.set("Places."+a+".category",category);
			a++;
		}
	}
}
