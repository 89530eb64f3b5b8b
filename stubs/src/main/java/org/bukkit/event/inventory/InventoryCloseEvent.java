// Stand-in for Bukkit 1.12's org.bukkit.event.inventory.InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryCloseEvent extends Event {
	final InventoryView v;
	public InventoryCloseEvent(InventoryView v){this.v=v;}
	public Inventory getInventory(){return v.getTopInventory();}
	public HumanEntity getPlayer(){return v.getPlayer();}
}
