// Stand-in for Bukkit 1.12's org.bukkit.configuration.file.FileConfiguration: saved as block-style YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Dumps raw() straight through SnakeYAML, without the header or indent Bukkit's YamlConfiguration
 * writes.
 */
public abstract class FileConfiguration extends ConfigurationSection {
	public void save(File file) throws IOException{
		if(file.getAbsoluteFile().getParentFile() != null){
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setAllowUnicode(true);
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)){
			new Yaml(options).dump(raw(), writer);
		}
	}
}
