// Stand-in for Bukkit 1.12's org.bukkit.configuration.ConfigurationSection: nested maps addressed by dotted paths.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	protected final Map<String,Object> m=new LinkedHashMap<>();
	public Set<String> getKeys(boolean deep){return new LinkedHashSet<>(m.keySet());}
	Object get(String p){
		ConfigurationSection s=this;String[] k=p.split("\\.");
		for(int i=0;i<k.length-1;i++){Object o=s.m.get(k[i]);if(!(o instanceof ConfigurationSection))return null;s=(ConfigurationSection)o;}
		return s.m.get(k[k.length-1]);
	}
	public boolean contains(String p){return get(p)!=null;}
	public String getString(String p){Object o=get(p);return o==null||o instanceof ConfigurationSection?null:String.valueOf(o);}
	public List<String> getStringList(String p){
		List<String> r=new ArrayList<>();Object o=get(p);
		if(o instanceof List)for(Object e:(List<?>)o)r.add(String.valueOf(e));
		return r;
	}
	public ConfigurationSection getConfigurationSection(String p){Object o=get(p);return o instanceof ConfigurationSection?(ConfigurationSection)o:null;}
	public void set(String p,Object v){
		ConfigurationSection s=this;String[] k=p.split("\\.");
		for(int i=0;i<k.length-1;i++){
			Object o=s.m.get(k[i]);
			if(!(o instanceof ConfigurationSection)){if(v==null)return;s.m.put(k[i],o=new ConfigurationSection());}
			s=(ConfigurationSection)o;
		}
		if(v==null)s.m.remove(k[k.length-1]);else s.m.put(k[k.length-1],v instanceof Map?section((Map<?,?>)v):v);
	}
	static ConfigurationSection section(Map<?,?> v){ConfigurationSection s=new ConfigurationSection();v.forEach((a,b)->s.set(String.valueOf(a),b));return s;}
	protected Map<String,Object> raw(){
		Map<String,Object> r=new LinkedHashMap<>();
		m.forEach((a,b)->r.put(a,b instanceof ConfigurationSection?((ConfigurationSection)b).raw():b));
		return r;
	}
}
