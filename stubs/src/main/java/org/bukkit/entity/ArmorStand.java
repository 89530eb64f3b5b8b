// Stand-in for Bukkit 1.12's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	boolean g=true,v=true;
	public ArmorStand(Location l){super(EntityType.ARMOR_STAND,l);}
	public void setGravity(boolean b){g=b;}
	public void setVisible(boolean b){v=b;}
	public boolean isVisible(){return v;}
}
