// Stand-in for Bukkit 1.12's org.bukkit.event.inventory.InventoryClickEvent: a click at a raw slot of a view.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {
	final InventoryView v;final SlotType t;final int r;boolean c;
	public InventoryClickEvent(InventoryView v,SlotType t,int rawSlot){this.v=v;this.t=t;r=rawSlot;}
	public Inventory getInventory(){return v.getTopInventory();}
	public Inventory getClickedInventory(){return r<0?null:r<getInventory().getSize()?getInventory():v.getBottomInventory();}
	public int getSlot(){int n=getInventory().getSize();return r<n?r:r-n;}
	public int getRawSlot(){return r;}
	public SlotType getSlotType(){return t;}
	public HumanEntity getWhoClicked(){return v.getPlayer();}
	public ItemStack getCurrentItem(){
		Inventory i=getClickedInventory();if(i==null)return null;
		ItemStack s=i.getItem(getSlot());return s==null?new ItemStack(Material.AIR):s;
	}
	public boolean isCancelled(){return c;}
	public void setCancelled(boolean b){c=b;}
}
