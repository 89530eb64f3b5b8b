// Stand-in for Bukkit 1.12's org.bukkit.plugin.PluginManager: @EventHandler methods called by event type.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	final List<Object[]> hs=new ArrayList<>();
	public void registerEvents(Listener l,Plugin p){
		for(Method m:l.getClass().getMethods())
			if(m.isAnnotationPresent(EventHandler.class)&&m.getParameterCount()==1&&Event.class.isAssignableFrom(m.getParameterTypes()[0])){m.setAccessible(true);hs.add(new Object[]{l,m});}
	}
	public void callEvent(Event e){
		for(Object[] h:new ArrayList<>(hs)){
			Method m=(Method)h[1];
			if(m.getParameterTypes()[0].isInstance(e))try{m.invoke(h[0],e);}catch(InvocationTargetException x){x.getCause().printStackTrace();}catch(IllegalAccessException x){x.printStackTrace();}
		}
	}
}
