// Stand-in for Bukkit 1.12's org.bukkit.plugin.ServicesManager: the highest-priority provider per service.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {
	final Map<Class<?>,RegisteredServiceProvider<?>> m=new HashMap<>();
	public <T> void register(Class<T> service,T provider,Plugin plugin,ServicePriority priority){
		RegisteredServiceProvider<?> o=m.get(service);
		if(o==null||priority.compareTo(o.pr)>=0)m.put(service,new RegisteredServiceProvider<>(provider,priority));
	}
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service){return (RegisteredServiceProvider<T>)m.get(service);}
}
