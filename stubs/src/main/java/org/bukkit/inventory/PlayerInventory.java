// Stand-in for Bukkit 1.12's org.bukkit.inventory.PlayerInventory: 41 slots and a held hotbar slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	int h;
	public PlayerInventory(){super(41,"container.inventory");}
	public ItemStack getItemInMainHand(){ItemStack i=getItem(h);return i==null?new ItemStack(Material.AIR):i;}
	public void setItemInMainHand(ItemStack i){setItem(h,i);}
	public int getHeldItemSlot(){return h;}
	public void setHeldItemSlot(int i){h=i;}
}
