// Stand-in for Bukkit 1.12's org.bukkit.enchantments.Enchantment: one instance per 1.12 name.
package org.bukkit.enchantments;

import java.util.*;

public class Enchantment {
	static final Map<String,Enchantment> R=new HashMap<>();
	static{
		for(String n:("PROTECTION_ENVIRONMENTAL PROTECTION_FIRE PROTECTION_FALL PROTECTION_EXPLOSIONS PROTECTION_PROJECTILE OXYGEN WATER_WORKER THORNS DEPTH_STRIDER FROST_WALKER BINDING_CURSE DAMAGE_ALL DAMAGE_UNDEAD DAMAGE_ARTHROPODS KNOCKBACK FIRE_ASPECT "
			+"LOOT_BONUS_MOBS SWEEPING_EDGE DIG_SPEED SILK_TOUCH DURABILITY LOOT_BONUS_BLOCKS ARROW_DAMAGE ARROW_KNOCKBACK ARROW_FIRE ARROW_INFINITE LUCK LURE MENDING VANISHING_CURSE").split(" "))R.put(n,new Enchantment(n));
	}
	final String n;
	Enchantment(String n){this.n=n;}
	public String getName(){return n;}
	public static Enchantment getByName(String n){return R.get(n);}
}
