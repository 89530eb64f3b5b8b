// Stand-in for Bukkit 1.12's org.bukkit.event.inventory.InventoryClickEvent: a click at a raw slot of a view.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	final InventoryView view;
	final SlotType slotType;
	final int rawSlot;
	boolean cancelled;
	public InventoryClickEvent(InventoryView view, SlotType slotType, int rawSlot){
		this.view = view;
		this.slotType = slotType;
		this.rawSlot = rawSlot;
	}
	public Inventory getInventory(){
		return view.getTopInventory();
	}
	public Inventory getClickedInventory(){
		if(rawSlot < 0){
			return null;
		}else if(rawSlot < getInventory().getSize()){
			return getInventory();
		}else{
			return view.getBottomInventory();
		}
	}
	public int getSlot(){
		int topSize = getInventory().getSize();
		// A raw slot past the top loses only topSize, unlike Bukkit, whose view lists the main
		// inventory rows (slots 9 to 35) before the hotbar (0 to 8).
		return rawSlot < topSize ? rawSlot : rawSlot-topSize;
	}
	public int getRawSlot(){
		return rawSlot;
	}
	public SlotType getSlotType(){
		return slotType;
	}
	public HumanEntity getWhoClicked(){
		return view.getPlayer();
	}
	public ItemStack getCurrentItem(){
		Inventory clicked = getClickedInventory();
		if(clicked == null){
			return null;
		}
		ItemStack item = clicked.getItem(getSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public boolean isCancelled(){
		return cancelled;
	}
	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
