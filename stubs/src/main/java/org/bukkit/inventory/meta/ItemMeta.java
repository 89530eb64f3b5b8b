// Stand-in for Bukkit 1.12's org.bukkit.inventory.meta.ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * A subset of Bukkit's ItemMeta, with no removeEnchant, removeItemFlags or serialization.
 */
public interface ItemMeta extends Cloneable {
	boolean hasDisplayName();
	String getDisplayName();
	void setDisplayName(String name);
	boolean hasLore();
	List<String> getLore();
	void setLore(List<String> lore);
	boolean hasEnchants();
	Map<Enchantment, Integer> getEnchants();
	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);
	boolean hasItemFlag(ItemFlag flag);
	Set<ItemFlag> getItemFlags();
	void addItemFlags(ItemFlag... flags);
	boolean isUnbreakable();
	void setUnbreakable(boolean unbreakable);
	ItemMeta clone();
}
