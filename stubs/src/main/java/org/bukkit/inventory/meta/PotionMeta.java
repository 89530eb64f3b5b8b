// Stand-in for Bukkit 1.12's org.bukkit.inventory.meta.PotionMeta.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;

public interface PotionMeta extends ItemMeta {
	PotionData getBasePotionData();
	void setBasePotionData(PotionData data);
}
