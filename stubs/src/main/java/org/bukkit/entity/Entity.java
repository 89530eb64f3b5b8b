// Stand-in for Bukkit 1.12's org.bukkit.entity.Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	final EntityType type;
	final Location location;
	boolean dead;
	boolean invulnerable;
	boolean customNameVisible;
	String customName;
	public Entity(EntityType type, Location location){
		this.type = type;
		this.location = location;
	}
	public EntityType getType(){
		return type;
	}
	public void remove(){
		dead = true;
	}
	public boolean isValid(){
		return !dead;
	}
	/**
	 * Gives the stored Location itself, where Bukkit hands out a new copy on each call.
	 */
	public Location getLocation(){
		return location;
	}
	public World getWorld(){
		return location.getWorld();
	}
	public void setInvulnerable(boolean invulnerable){
		this.invulnerable = invulnerable;
	}
	public boolean isInvulnerable(){
		return invulnerable;
	}
	public void setCustomName(String customName){
		this.customName = customName;
	}
	public String getCustomName(){
		return customName;
	}
	public void setCustomNameVisible(boolean customNameVisible){
		this.customNameVisible = customNameVisible;
	}
	public boolean isCustomNameVisible(){
		return customNameVisible;
	}
}
