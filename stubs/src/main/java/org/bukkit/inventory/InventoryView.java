// Stand-in for Bukkit 1.12's org.bukkit.inventory.InventoryView.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
	final Inventory t,b;final HumanEntity p;
	public InventoryView(Inventory top,Inventory bottom,HumanEntity player){t=top;b=bottom;p=player;}
	public Inventory getTopInventory(){return t;}
	public Inventory getBottomInventory(){return b;}
	public HumanEntity getPlayer(){return p;}
}
