// Stand-in for Bukkit 1.12's org.bukkit.configuration.file.YamlConfiguration: loaded with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File f){
		try(Reader r=new InputStreamReader(new FileInputStream(f),StandardCharsets.UTF_8)){return loadConfiguration(r);}
		catch(IOException e){return new YamlConfiguration();}
	}
	public static YamlConfiguration loadConfiguration(Reader r){
		YamlConfiguration c=new YamlConfiguration();Object o=new Yaml().load(r);
		if(o instanceof Map)((Map<?,?>)o).forEach((a,b)->c.set(String.valueOf(a),b));
		return c;
	}
}
