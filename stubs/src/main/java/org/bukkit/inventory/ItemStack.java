// Stand-in for Bukkit 1.12's org.bukkit.inventory.ItemStack.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
	final Material type;
	int amount;
	short durability;
	Meta meta;
	public ItemStack(Material type){
		this(type, 1);
	}
	public ItemStack(Material type, int amount){
		this(type, amount, (short)0);
	}
	public ItemStack(Material type, int amount, short durability){
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}
	public ItemStack(int id){
		this(Material.getMaterial(id));
	}
	public ItemStack(int id, int amount){
		this(Material.getMaterial(id), amount);
	}
	public ItemStack(int id, int amount, short durability){
		this(Material.getMaterial(id), amount, durability);
	}
	public Material getType(){
		return type;
	}
	public int getAmount(){
		return amount;
	}
	public void setAmount(int amount){
		this.amount = amount;
	}
	public short getDurability(){
		return durability;
	}
	public void setDurability(short durability){
		this.durability = durability;
	}
	public MaterialData getData(){
		return new MaterialData(type, (byte)durability);
	}
	public ItemMeta getItemMeta(){
		// Any non-air type gives the one Meta class, castable to every meta interface; Bukkit
		// gives a meta of the item's own kind, so a stone's meta is no SkullMeta.
		return type == Material.AIR ? null : meta == null ? new Meta() : meta.clone();
	}
	public boolean setItemMeta(ItemMeta itemMeta){
		// Accepts any meta and reports true, where Bukkit refuses a meta that does not fit the
		// item's type.
		meta = itemMeta == null ? null : (Meta)itemMeta.clone();
		return true;
	}
	public boolean hasItemMeta(){
		return meta != null && !meta.isEmpty();
	}
	public Map<Enchantment, Integer> getEnchantments(){
		return meta == null ? new HashMap<>() : meta.getEnchants();
	}
	// The meta as compared: none when it is empty.
	Meta comparedMeta(){
		return hasItemMeta() ? meta : null;
	}
	public boolean isSimilar(ItemStack other){
		return other != null && type == other.type && durability == other.durability && Objects.equals(comparedMeta(), other.comparedMeta());
	}
	public boolean equals(Object other){
		return other instanceof ItemStack && isSimilar((ItemStack)other) && amount == ((ItemStack)other).amount;
	}
	public int hashCode(){
		return Objects.hash(type, amount, durability, comparedMeta());
	}
	public ItemStack clone(){
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}
}
