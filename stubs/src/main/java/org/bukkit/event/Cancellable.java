// Stand-in for Bukkit 1.12's org.bukkit.event.Cancellable.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
