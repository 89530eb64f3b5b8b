// Stand-in for Bukkit 1.12's org.bukkit.material.MaterialData: a type and its data byte.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	final Material t;final byte d;
	public MaterialData(Material type,byte data){t=type;d=data;}
	public byte getData(){return d;}
	public boolean equals(Object o){return o instanceof MaterialData&&((MaterialData)o).t==t&&((MaterialData)o).d==d;}
	public int hashCode(){return (t==null?0:t.hashCode())*31+d;}
}
