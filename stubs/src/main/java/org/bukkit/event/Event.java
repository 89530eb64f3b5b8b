// Stand-in for Bukkit 1.12's org.bukkit.event.Event.
package org.bukkit.event;

public abstract class Event {
}
