// Stand-in for Bukkit 1.12's org.bukkit.entity.Player: records and prints the messages it gets.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	final boolean op;final Set<String> perms=new HashSet<>();final List<String> msgs=new ArrayList<>();Block tg;
	public Player(String n,boolean op,Location l){super(n,l);this.op=op;}
	public void sendMessage(String m){msgs.add(m);System.out.println("["+n+"] "+m.replace('§','&'));}
	public boolean hasPermission(String p){return op||perms.contains(p);}
	public boolean isOp(){return op;}
	public Block getTargetBlock(Set<Material> transparent,int maxDistance){return tg!=null?tg:getLocation().getBlock();}
	public void updateInventory(){}
	public List<String> getReceivedMessages(){return msgs;}
	public void addPermission(String p){perms.add(p);}
	public void setTarget(Block b){tg=b;}
}
