// Stand-in for Bukkit 1.12's org.bukkit.entity.EntityType.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, FIREWORK, PLAYER
}
