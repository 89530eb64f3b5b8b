// Stand-in for Bukkit 1.12's org.bukkit.plugin.ServicesManager: the highest-priority provider per service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<>();
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority){
		RegisteredServiceProvider<?> registered = providers.get(service);
		// Keeps a single provider per service, dropping the lower-priority one, where Bukkit keeps
		// every registration.
		if(registered == null || priority.compareTo(registered.priority) >= 0){
			providers.put(service, new RegisteredServiceProvider<>(provider, priority));
		}
	}
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service){
		return (RegisteredServiceProvider<T>)providers.get(service);
	}
}
