// Stand-in for Bukkit 1.12's org.bukkit.World: blocks and entities kept in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {
	final String name;
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	final List<Entity> entities = new ArrayList<>();
	World(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}
	public Entity spawnEntity(Location location, EntityType type){
		// Any type but ARMOR_STAND gives a Firework, while Bukkit spawns the requested type.
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Firework(location);
		entities.add(entity);
		return entity;
	}
	public <T extends Entity> T spawn(Location location, Class<T> entityClass){
		return entityClass.cast(spawnEntity(location, entityClass == ArmorStand.class ? EntityType.ARMOR_STAND : EntityType.FIREWORK));
	}
	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z){
		List<Entity> nearby = new ArrayList<>();
		for(Entity entity : getEntities()){
			Location position = entity.getLocation();
			if(Math.abs(position.x-location.x) <= x && Math.abs(position.y-location.y) <= y && Math.abs(position.z-location.z) <= z){
				nearby.add(entity);
			}
		}
		return nearby;
	}
	public List<Entity> getEntities(){
		entities.removeIf(entity -> !entity.isValid());
		return new ArrayList<>(entities);
	}
}
