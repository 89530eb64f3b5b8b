// Stand-in for Bukkit 1.12's org.bukkit.entity.HumanEntity: inventory, open window and cursor.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class HumanEntity extends Entity {
	final String n;final PlayerInventory pi=new PlayerInventory();Inventory open;ItemStack cur;
	public HumanEntity(String n,Location l){super(EntityType.PLAYER,l);this.n=n;}
	public String getName(){return n;}
	public UUID getUniqueId(){return UUID.nameUUIDFromBytes(("OfflinePlayer:"+n).getBytes(StandardCharsets.UTF_8));}
	public PlayerInventory getInventory(){return pi;}
	public InventoryView openInventory(Inventory i){closeInventory();open=i;return getOpenInventory();}
	public void closeInventory(){
		if(open==null)return;
		InventoryView v=getOpenInventory();open=null;
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(v));
	}
	public InventoryView getOpenInventory(){return new InventoryView(open==null?pi:open,pi,this);}
	public ItemStack getItemOnCursor(){return cur==null?new ItemStack(Material.AIR):cur;}
	public void setItemOnCursor(ItemStack i){cur=i==null||i.getType()==Material.AIR?null:i;}
}
