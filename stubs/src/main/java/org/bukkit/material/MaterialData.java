// Stand-in for Bukkit 1.12's org.bukkit.material.MaterialData: a type and its data byte.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	final Material type;
	final byte data;
	public MaterialData(Material type, byte data){
		this.type = type;
		this.data = data;
	}
	public byte getData(){
		return data;
	}
	public boolean equals(Object other){
		return other instanceof MaterialData && ((MaterialData)other).type == type && ((MaterialData)other).data == data;
	}
	public int hashCode(){
		return (type == null ? 0 : type.hashCode())*31+data;
	}
}
