// Stand-in for Bukkit 1.12's org.bukkit.entity.Firework: its meta is kept on a firework item.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	final ItemStack i=new ItemStack(Material.FIREWORK);
	public Firework(Location l){super(EntityType.FIREWORK,l);}
	public FireworkMeta getFireworkMeta(){return (FireworkMeta)i.getItemMeta();}
	public void setFireworkMeta(FireworkMeta m){i.setItemMeta(m);}
}
