// Stand-in for Bukkit 1.12's org.bukkit.inventory.ItemStack.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
	final Material t;int a;short d;Meta m;
	public ItemStack(Material t){this(t,1);}
	public ItemStack(Material t,int a){this(t,a,(short)0);}
	public ItemStack(Material t,int a,short d){this.t=t;this.a=a;this.d=d;}
	public ItemStack(int id){this(Material.getMaterial(id));}
	public ItemStack(int id,int a){this(Material.getMaterial(id),a);}
	public ItemStack(int id,int a,short d){this(Material.getMaterial(id),a,d);}
	public Material getType(){return t;}
	public int getAmount(){return a;}
	public void setAmount(int v){a=v;}
	public short getDurability(){return d;}
	public void setDurability(short v){d=v;}
	public MaterialData getData(){return new MaterialData(t,(byte)d);}
	public ItemMeta getItemMeta(){return t==Material.AIR?null:m==null?new Meta():m.clone();}
	public boolean setItemMeta(ItemMeta i){m=i==null?null:(Meta)i.clone();return true;}
	public boolean hasItemMeta(){return m!=null&&!m.isEmpty();}
	public Map<Enchantment,Integer> getEnchantments(){return m==null?new HashMap<>():m.getEnchants();}
	Meta meta(){return hasItemMeta()?m:null;}
	public boolean isSimilar(ItemStack o){return o!=null&&t==o.t&&d==o.d&&Objects.equals(meta(),o.meta());}
	public boolean equals(Object o){return o instanceof ItemStack&&isSimilar((ItemStack)o)&&a==((ItemStack)o).a;}
	public int hashCode(){return Objects.hash(t,a,d,meta());}
	public ItemStack clone(){ItemStack c=new ItemStack(t,a,d);c.setItemMeta(m);return c;}
}
