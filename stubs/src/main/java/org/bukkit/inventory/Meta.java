// Stand-in for Bukkit 1.12's item metas (org.bukkit.inventory.meta): one implementation of them all.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

class Meta implements LeatherArmorMeta, SkullMeta, PotionMeta, FireworkMeta {
	String name;
	String owner;
	List<String> lore;
	final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	boolean unbreakable;
	Color color;
	PotionData potionData;
	final List<FireworkEffect> effects = new ArrayList<>();
	public boolean hasDisplayName(){
		return name != null;
	}
	public String getDisplayName(){
		return name;
	}
	public void setDisplayName(String name){
		this.name = name;
	}
	public boolean hasLore(){
		return lore != null;
	}
	public List<String> getLore(){
		return lore == null ? null : new ArrayList<>(lore);
	}
	public void setLore(List<String> lore){
		this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
	}
	public boolean hasEnchants(){
		return !enchants.isEmpty();
	}
	public Map<Enchantment, Integer> getEnchants(){
		return new LinkedHashMap<>(enchants);
	}
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction){
		// The restriction flag is ignored and any level is stored; Bukkit rejects a level outside
		// the enchantment's range unless the flag is true.
		return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
	}
	public boolean hasItemFlag(ItemFlag flag){
		return flags.contains(flag);
	}
	public Set<ItemFlag> getItemFlags(){
		return EnumSet.copyOf(flags);
	}
	public void addItemFlags(ItemFlag... flags){
		this.flags.addAll(Arrays.asList(flags));
	}
	public boolean isUnbreakable(){
		return unbreakable;
	}
	public void setUnbreakable(boolean unbreakable){
		this.unbreakable = unbreakable;
	}
	public Color getColor(){
		return color == null ? Color.fromRGB(0xA06540) : color;
	}
	public void setColor(Color color){
		this.color = color;
	}
	public String getOwner(){
		return owner;
	}
	public boolean hasOwner(){
		return owner != null;
	}
	/**
	 * Always true; Bukkit returns false for an owner name longer than 16 characters.
	 */
	public boolean setOwner(String owner){
		this.owner = owner;
		return true;
	}
	public PotionData getBasePotionData(){
		return potionData == null ? new PotionData(PotionType.UNCRAFTABLE, false, false) : potionData;
	}
	public void setBasePotionData(PotionData data){
		potionData = data;
	}
	public void addEffect(FireworkEffect effect){
		effects.add(effect);
	}
	public List<FireworkEffect> getEffects(){
		return new ArrayList<>(effects);
	}
	public Meta clone(){
		Meta copy = new Meta();
		copy.name = name;
		copy.owner = owner;
		copy.lore = lore;
		copy.enchants.putAll(enchants);
		copy.flags.addAll(flags);
		copy.unbreakable = unbreakable;
		copy.color = color;
		copy.potionData = potionData;
		copy.effects.addAll(effects);
		return copy;
	}
	List<Object> parts(){
		return Arrays.asList(name, lore, enchants, flags, unbreakable, color, owner, potionData, effects);
	}
	boolean isEmpty(){
		return parts().equals(new Meta().parts());
	}
	public boolean equals(Object other){
		return other instanceof Meta && parts().equals(((Meta)other).parts());
	}
	public int hashCode(){
		return parts().hashCode();
	}
}
