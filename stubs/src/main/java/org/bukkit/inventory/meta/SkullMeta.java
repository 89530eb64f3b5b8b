// Stand-in for Bukkit 1.12's org.bukkit.inventory.meta.SkullMeta.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	String getOwner();
	boolean hasOwner();
	boolean setOwner(String owner);
}
