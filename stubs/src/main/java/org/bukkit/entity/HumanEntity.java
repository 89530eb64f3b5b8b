// Stand-in for Bukkit 1.12's org.bukkit.entity.HumanEntity: inventory, open window and cursor.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity {
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	Inventory opened;
	ItemStack cursor;
	public HumanEntity(String name, Location location){
		super(EntityType.PLAYER, location);
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(("OfflinePlayer:"+name).getBytes(StandardCharsets.UTF_8));
	}
	public PlayerInventory getInventory(){
		return inventory;
	}
	public InventoryView openInventory(Inventory inventory){
		closeInventory();
		opened = inventory;
		return getOpenInventory();
	}
	public void closeInventory(){
		if(opened == null){
			return;
		}
		InventoryView view = getOpenInventory();
		opened = null;
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
	}
	public InventoryView getOpenInventory(){
		// With nothing open, the top inventory here is the player's own inventory; in Bukkit it is
		// the player's 2x2 crafting inventory.
		return new InventoryView(opened == null ? inventory : opened, inventory, this);
	}
	public ItemStack getItemOnCursor(){
		return cursor == null ? new ItemStack(Material.AIR) : cursor;
	}
	public void setItemOnCursor(ItemStack item){
		cursor = item == null || item.getType() == Material.AIR ? null : item;
	}
}
