// Stand-in for Bukkit 1.12's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	boolean gravity = true;
	boolean visible = true;
	public ArmorStand(Location location){
		super(EntityType.ARMOR_STAND, location);
	}
	/**
	 * Only stores the flag; nothing here moves the stand.
	 */
	public void setGravity(boolean gravity){
		this.gravity = gravity;
	}
	public void setVisible(boolean visible){
		this.visible = visible;
	}
	public boolean isVisible(){
		return visible;
	}
}
