// Stand-in for Bukkit 1.12's org.bukkit.inventory.InventoryView.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
	final Inventory top;
	final Inventory bottom;
	final HumanEntity player;
	public InventoryView(Inventory top, Inventory bottom, HumanEntity player){
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}
	public Inventory getTopInventory(){
		return top;
	}
	public Inventory getBottomInventory(){
		return bottom;
	}
	public HumanEntity getPlayer(){
		return player;
	}
}
