// Stand-in for Bukkit 1.12's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	String getName();
	File getDataFolder();
}
