// Stand-in for Bukkit 1.12's org.bukkit.scheduler.BukkitScheduler: repeating tasks run by host ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	static class Task {
		Runnable runnable;
		long nextRun;
		long period;
	}
	final Map<Integer, Task> tasks = new LinkedHashMap<>();
	int lastId;
	long now;
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period){
		Task task = new Task();
		task.runnable = runnable;
		task.nextRun = now+Math.max(delay, 1);
		task.period = Math.max(period, 1);
		lastId++;
		tasks.put(lastId, task);
		return lastId;
	}
	public void cancelTask(int id){
		tasks.remove(id);
	}
	public void tick(){
		now++;
		for(Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())){
			Task task = entry.getValue();
			// Skips a task cancelled by one run earlier in this tick.
			if(tasks.get(entry.getKey()) == task && task.nextRun <= now){
				task.nextRun = now+task.period;
				try{
					task.runnable.run();
				}catch(Throwable e){
					e.printStackTrace();
				}
			}
		}
	}
}
