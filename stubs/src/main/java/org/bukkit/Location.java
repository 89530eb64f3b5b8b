// Stand-in for Bukkit 1.12's org.bukkit.Location.
package org.bukkit;

import java.util.Objects;
import org.bukkit.block.Block;

public class Location {
	final World w;final double x,y,z;
	public Location(World w,double x,double y,double z){this.w=w;this.x=x;this.y=y;this.z=z;}
	public World getWorld(){return w;}
	public double getX(){return x;}
	public double getY(){return y;}
	public double getZ(){return z;}
	public Block getBlock(){return w.getBlockAt((int)Math.floor(x),(int)Math.floor(y),(int)Math.floor(z));}
	public boolean equals(Object o){
		if(!(o instanceof Location))return false;
		Location l=(Location)o;return w==l.w&&x==l.x&&y==l.y&&z==l.z;
	}
	public int hashCode(){return Objects.hash(w,x,y,z);}
}
