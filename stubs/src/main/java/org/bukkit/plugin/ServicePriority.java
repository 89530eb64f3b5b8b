// Stand-in for Bukkit 1.12's org.bukkit.plugin.ServicePriority.
package org.bukkit.plugin;

public enum ServicePriority {
	Lowest, Low, Normal, High, Highest
}
