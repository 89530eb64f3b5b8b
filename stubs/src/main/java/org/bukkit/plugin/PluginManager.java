// Stand-in for Bukkit 1.12's org.bukkit.plugin.PluginManager: @EventHandler methods called by event type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	// Each handler is {listener, method}.
	final List<Object[]> handlers = new ArrayList<>();
	public void registerEvents(Listener listener, Plugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])){
				method.setAccessible(true);
				handlers.add(new Object[]{listener, method});
			}
		}
	}
	public void callEvent(Event event){
		// Handlers run in registration order; Bukkit orders them by priority and skips
		// ignoreCancelled ones for a cancelled event.
		for(Object[] handler : new ArrayList<>(handlers)){
			Method method = (Method)handler[1];
			if(method.getParameterTypes()[0].isInstance(event)){
				try{
					method.invoke(handler[0], event);
				}catch(InvocationTargetException e){
					e.getCause().printStackTrace();
				}catch(IllegalAccessException e){
					e.printStackTrace();
				}
			}
		}
	}
}
