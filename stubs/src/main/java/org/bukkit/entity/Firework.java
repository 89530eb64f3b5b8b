// Stand-in for Bukkit 1.12's org.bukkit.entity.Firework: its meta is kept on a firework item.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	final ItemStack item = new ItemStack(Material.FIREWORK);
	public Firework(Location location){
		super(EntityType.FIREWORK, location);
	}
	public FireworkMeta getFireworkMeta(){
		return (FireworkMeta)item.getItemMeta();
	}
	public void setFireworkMeta(FireworkMeta meta){
		item.setItemMeta(meta);
	}
}
