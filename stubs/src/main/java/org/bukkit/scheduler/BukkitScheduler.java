// Stand-in for Bukkit 1.12's org.bukkit.scheduler.BukkitScheduler: repeating tasks run by host ticks.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	static class T{Runnable r;long at,p;}
	final Map<Integer,T> ts=new LinkedHashMap<>();int n;long now;
	public int scheduleSyncRepeatingTask(Plugin plugin,Runnable r,long delay,long period){
		T t=new T();t.r=r;t.at=now+Math.max(delay,1);t.p=Math.max(period,1);ts.put(++n,t);return n;
	}
	public void cancelTask(int id){ts.remove(id);}
	public void tick(){
		now++;
		for(Map.Entry<Integer,T> e:new ArrayList<>(ts.entrySet())){
			T t=e.getValue();
			if(ts.get(e.getKey())==t&&t.at<=now){t.at=now+t.p;try{t.r.run();}catch(Throwable x){x.printStackTrace();}}
		}
	}
}
