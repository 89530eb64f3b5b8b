// Stand-in for Bukkit 1.12's org.bukkit.inventory.Inventory: a titled array of slots.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	final String title;
	final ItemStack[] slots;
	public Inventory(int size, String title){
		slots = new ItemStack[size];
		this.title = title;
	}
	public String getName(){
		return title;
	}
	public String getTitle(){
		return title;
	}
	public int getSize(){
		return slots.length;
	}
	public ItemStack getItem(int index){
		return slots[index];
	}
	public void setItem(int index, ItemStack item){
		slots[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}
	public ItemStack[] getContents(){
		return slots.clone();
	}
	public HashMap<Integer, ItemStack> addItem(ItemStack... items){
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for(int i = 0; i < items.length; i++){
			ItemStack item = items[i].clone();
			int amount = item.getAmount();
			// First tops up the similar stacks, then fills the empty slots, 64 at most per slot.
			for(int slot = 0; slot < slots.length && amount > 0; slot++){
				if(slots[slot] != null && slots[slot].isSimilar(item)){
					// Every type stacks to 64 here and in the empty-slot pass below; Bukkit stops
					// at the item's own max stack size, such as 16 for ender pearls or 1 for a
					// sword.
					int added = Math.min(amount, 64-slots[slot].getAmount());
					if(added > 0){
						slots[slot].setAmount(slots[slot].getAmount()+added);
						amount -= added;
					}
				}
			}
			for(int slot = 0; slot < slots.length && amount > 0; slot++){
				if(slots[slot] == null){
					slots[slot] = item.clone();
					slots[slot].setAmount(Math.min(amount, 64));
					amount -= 64;
				}
			}
			if(amount > 0){
				item.setAmount(amount);
				leftover.put(i, item);
			}
		}
		return leftover;
	}
}
