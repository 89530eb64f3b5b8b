// Stand-in for Bukkit 1.12's org.bukkit.configuration.file.FileConfiguration: saved as block-style YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration extends ConfigurationSection {
	public void save(File f) throws IOException{
		if(f.getAbsoluteFile().getParentFile()!=null)f.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions o=new DumperOptions();o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);o.setAllowUnicode(true);
		try(Writer w=new OutputStreamWriter(new FileOutputStream(f),StandardCharsets.UTF_8)){new Yaml(o).dump(raw(),w);}
	}
}
