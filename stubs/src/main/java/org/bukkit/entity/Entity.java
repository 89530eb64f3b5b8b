// Stand-in for Bukkit 1.12's org.bukkit.entity.Entity.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	final EntityType t;final Location l;boolean dead,inv,cnv;String cn;
	public Entity(EntityType t,Location l){this.t=t;this.l=l;}
	public EntityType getType(){return t;}
	public void remove(){dead=true;}
	public boolean isValid(){return !dead;}
	public Location getLocation(){return l;}
	public World getWorld(){return l.getWorld();}
	public void setInvulnerable(boolean b){inv=b;}
	public boolean isInvulnerable(){return inv;}
	public void setCustomName(String n){cn=n;}
	public String getCustomName(){return cn;}
	public void setCustomNameVisible(boolean b){cnv=b;}
	public boolean isCustomNameVisible(){return cnv;}
}
