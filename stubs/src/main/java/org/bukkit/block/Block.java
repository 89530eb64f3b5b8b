// Stand-in for Bukkit 1.12's org.bukkit.block.Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Keeps its own type, starting as AIR, where Bukkit's Block is an interface.
 */
public class Block {
	final World world;
	final int x;
	final int y;
	final int z;
	Material type = Material.AIR;
	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Material getType(){
		return type;
	}
	public void setType(Material type){
		this.type = type;
	}
	public Location getLocation(){
		return new Location(world, x, y, z);
	}
	public World getWorld(){
		return world;
	}
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	public int getZ(){
		return z;
	}
}
