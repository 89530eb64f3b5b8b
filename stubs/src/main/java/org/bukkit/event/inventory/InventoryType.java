// Stand-in for Bukkit 1.12's org.bukkit.event.inventory.InventoryType (only its SlotType).
package org.bukkit.event.inventory;

public enum InventoryType {
	;
	public enum SlotType {
		RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE, FUEL
	}
}
