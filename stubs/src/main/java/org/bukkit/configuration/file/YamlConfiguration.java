// Stand-in for Bukkit 1.12's org.bukkit.configuration.file.YamlConfiguration: loaded with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file){
		try(Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)){
			return loadConfiguration(reader);
		}catch(IOException e){
			return new YamlConfiguration();
		}
	}
	public static YamlConfiguration loadConfiguration(Reader reader){
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws out of here, while Bukkit's loadConfiguration logs the error and
		// returns an empty config.
		Object loaded = new Yaml().load(reader);
		if(loaded instanceof Map){
			((Map<?, ?>)loaded).forEach((key, value) -> config.set(String.valueOf(key), value));
		}
		return config;
	}
}
