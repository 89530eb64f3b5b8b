// Stand-in for Bukkit 1.12's org.bukkit.World: blocks and entities kept in memory.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	final String n;final Map<List<Integer>,Block> bs=new HashMap<>();final List<Entity> es=new ArrayList<>();
	World(String n){this.n=n;}
	public String getName(){return n;}
	public Block getBlockAt(int x,int y,int z){return bs.computeIfAbsent(Arrays.asList(x,y,z),k->new Block(this,x,y,z));}
	public Entity spawnEntity(Location l,EntityType t){Entity e=t==EntityType.ARMOR_STAND?new ArmorStand(l):new Firework(l);es.add(e);return e;}
	public <T extends Entity> T spawn(Location l,Class<T> c){return c.cast(spawnEntity(l,c==ArmorStand.class?EntityType.ARMOR_STAND:EntityType.FIREWORK));}
	public Collection<Entity> getNearbyEntities(Location l,double x,double y,double z){
		List<Entity> r=new ArrayList<>();
		for(Entity e:getEntities()){Location p=e.getLocation();if(Math.abs(p.x-l.x)<=x&&Math.abs(p.y-l.y)<=y&&Math.abs(p.z-l.z)<=z)r.add(e);}
		return r;
	}
	public List<Entity> getEntities(){es.removeIf(e->!e.isValid());return new ArrayList<>(es);}
}
