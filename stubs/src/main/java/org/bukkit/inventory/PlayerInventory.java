// Stand-in for Bukkit 1.12's org.bukkit.inventory.PlayerInventory: 41 slots and a held hotbar slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	int heldSlot;
	public PlayerInventory(){
		super(41, "container.inventory");
	}
	public ItemStack getItemInMainHand(){
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public void setItemInMainHand(ItemStack item){
		setItem(heldSlot, item);
	}
	public int getHeldItemSlot(){
		return heldSlot;
	}
	public void setHeldItemSlot(int slot){
		// No range check, unlike Bukkit, which throws for a slot outside 0 to 8.
		heldSlot = slot;
	}
}
