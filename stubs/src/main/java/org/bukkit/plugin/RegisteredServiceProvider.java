// Stand-in for Bukkit 1.12's org.bukkit.plugin.RegisteredServiceProvider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	final T p;final ServicePriority pr;
	RegisteredServiceProvider(T p,ServicePriority pr){this.p=p;this.pr=pr;}
	public T getProvider(){return p;}
}
