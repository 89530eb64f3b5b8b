// Stand-in for Bukkit 1.12's org.bukkit.block.Block.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	final World w;final int x,y,z;Material t=Material.AIR;
	public Block(World w,int x,int y,int z){this.w=w;this.x=x;this.y=y;this.z=z;}
	public Material getType(){return t;}
	public void setType(Material m){t=m;}
	public Location getLocation(){return new Location(w,x,y,z);}
	public World getWorld(){return w;}
	public int getX(){return x;}
	public int getY(){return y;}
	public int getZ(){return z;}
}
