// Stand-in for Bukkit 1.12's org.bukkit.inventory.meta.FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * Lacks Bukkit's power and effect-clearing methods.
 */
public interface FireworkMeta extends ItemMeta {
	void addEffect(FireworkEffect effect);
	List<FireworkEffect> getEffects();
}
