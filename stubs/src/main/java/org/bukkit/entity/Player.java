// Stand-in for Bukkit 1.12's org.bukkit.entity.Player: records and prints the messages it gets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	final boolean op;
	final Set<String> permissions = new HashSet<>();
	final List<String> messages = new ArrayList<>();
	Block target;
	public Player(String name, boolean op, Location location){
		super(name, location);
		this.op = op;
	}
	public void sendMessage(String message){
		messages.add(message);
		System.out.println("["+name+"] "+message.replace('§', '&'));
	}
	public boolean hasPermission(String permission){
		return op || permissions.contains(permission);
	}
	public boolean isOp(){
		return op;
	}
	public Block getTargetBlock(Set<Material> transparent, int maxDistance){
		// Ignores both arguments: gives the block set by setTarget, else the block at the player's
		// location, with no line-of-sight trace as in Bukkit.
		return target != null ? target : getLocation().getBlock();
	}
	public void updateInventory(){
	}
	public List<String> getReceivedMessages(){
		return messages;
	}
	public void addPermission(String permission){
		permissions.add(permission);
	}
	public void setTarget(Block block){
		target = block;
	}
}
