// Stand-in for Bukkit 1.12's org.bukkit.configuration.ConfigurationSection: nested maps addressed by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	/**
	 * deep is ignored and only this level's keys come back, while Bukkit with true also lists
	 * nested paths.
	 */
	public Set<String> getKeys(boolean deep){
		return new LinkedHashSet<>(values.keySet());
	}
	Object get(String path){
		ConfigurationSection section = this;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length-1; i++){
			Object child = section.values.get(keys[i]);
			if(!(child instanceof ConfigurationSection)){
				return null;
			}
			section = (ConfigurationSection)child;
		}
		return section.values.get(keys[keys.length-1]);
	}
	public boolean contains(String path){
		return get(path) != null;
	}
	public String getString(String path){
		Object value = get(path);
		// A section gives null here, while Bukkit gives the section's toString.
		return value == null || value instanceof ConfigurationSection ? null : String.valueOf(value);
	}
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof List){
			for(Object element : (List<?>)value){
				// Any element is turned into text here, while Bukkit keeps only strings and
				// primitive wrappers.
				list.add(String.valueOf(element));
			}
		}
		return list;
	}
	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection)value : null;
	}
	public void set(String path, Object value){
		ConfigurationSection section = this;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length-1; i++){
			Object child = section.values.get(keys[i]);
			if(!(child instanceof ConfigurationSection)){
				// Removing never creates the missing sections on the way.
				if(value == null){
					return;
				}
				child = new ConfigurationSection();
				section.values.put(keys[i], child);
			}
			section = (ConfigurationSection)child;
		}
		String last = keys[keys.length-1];
		if(value == null){
			section.values.remove(last);
		}else{
			// A Map becomes a nested section here, while Bukkit's set stores the Map as it is
			// given.
			section.values.put(last, value instanceof Map ? section((Map<?, ?>)value) : value);
		}
	}
	static ConfigurationSection section(Map<?, ?> map){
		ConfigurationSection section = new ConfigurationSection();
		map.forEach((key, value) -> section.set(String.valueOf(key), value));
		return section;
	}
	protected Map<String, Object> raw(){
		Map<String, Object> raw = new LinkedHashMap<>();
		values.forEach((key, value) -> raw.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection)value).raw() : value));
		return raw;
	}
}
