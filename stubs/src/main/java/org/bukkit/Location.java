// Stand-in for Bukkit 1.12's org.bukkit.Location.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location {
	final World world;
	final double x;
	final double y;
	final double z;
	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld(){
		return world;
	}
	public double getX(){
		return x;
	}
	public double getY(){
		return y;
	}
	public double getZ(){
		return z;
	}
	public Block getBlock(){
		return world.getBlockAt((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
	}
	public boolean equals(Object other){
		if(!(other instanceof Location)){
			return false;
		}
		Location location = (Location)other;
		// Compares with ==, so 0.0 equals -0.0 here; Bukkit compares bit patterns, and yaw and
		// pitch as well.
		return world == location.world && x == location.x && y == location.y && z == location.z;
	}
	public int hashCode(){
		return Objects.hash(world, x, y, z);
	}
}
