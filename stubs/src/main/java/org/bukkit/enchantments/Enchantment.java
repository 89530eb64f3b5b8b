// Stand-in for Bukkit 1.12's org.bukkit.enchantments.Enchantment: one instance per 1.12 name.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/**
 * Only names here: unlike Bukkit's abstract Enchantment, these carry no id, max level or item
 * checks.
 */
public class Enchantment {
	static final Map<String, Enchantment> BY_NAME = new HashMap<>();
	static{
		String names = "PROTECTION_ENVIRONMENTAL PROTECTION_FIRE PROTECTION_FALL PROTECTION_EXPLOSIONS PROTECTION_PROJECTILE OXYGEN WATER_WORKER THORNS DEPTH_STRIDER FROST_WALKER BINDING_CURSE DAMAGE_ALL DAMAGE_UNDEAD DAMAGE_ARTHROPODS KNOCKBACK FIRE_ASPECT "
				+"LOOT_BONUS_MOBS SWEEPING_EDGE DIG_SPEED SILK_TOUCH DURABILITY LOOT_BONUS_BLOCKS ARROW_DAMAGE ARROW_KNOCKBACK ARROW_FIRE ARROW_INFINITE LUCK LURE MENDING VANISHING_CURSE";
		for(String name : names.split(" ")){
			BY_NAME.put(name, new Enchantment(name));
		}
	}
	final String name;
	Enchantment(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public static Enchantment getByName(String name){
		return BY_NAME.get(name);
	}
}
