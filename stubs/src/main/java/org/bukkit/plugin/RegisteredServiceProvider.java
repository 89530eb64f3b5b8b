// Stand-in for Bukkit 1.12's org.bukkit.plugin.RegisteredServiceProvider.
package org.bukkit.plugin;

/**
 * Offers only getProvider, without getService, getPlugin or getPriority.
 */
public class RegisteredServiceProvider<T> {
	final T provider;
	final ServicePriority priority;
	RegisteredServiceProvider(T provider, ServicePriority priority){
		this.provider = provider;
		this.priority = priority;
	}
	public T getProvider(){
		return provider;
	}
}
