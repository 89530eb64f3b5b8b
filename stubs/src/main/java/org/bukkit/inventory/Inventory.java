// Stand-in for Bukkit 1.12's org.bukkit.inventory.Inventory: a titled array of slots.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class Inventory {
	final String t;final ItemStack[] s;
	public Inventory(int size,String title){s=new ItemStack[size];t=title;}
	public String getName(){return t;}
	public String getTitle(){return t;}
	public int getSize(){return s.length;}
	public ItemStack getItem(int i){return s[i];}
	public void setItem(int i,ItemStack it){s[i]=it==null||it.getType()==Material.AIR?null:it.clone();}
	public ItemStack[] getContents(){return s.clone();}
	public HashMap<Integer,ItemStack> addItem(ItemStack... items){
		HashMap<Integer,ItemStack> r=new HashMap<>();
		for(int n=0;n<items.length;n++){
			ItemStack it=items[n].clone();int a=it.getAmount();
			for(int i=0;i<s.length&&a>0;i++)if(s[i]!=null&&s[i].isSimilar(it)){int k=Math.min(a,64-s[i].getAmount());if(k>0){s[i].setAmount(s[i].getAmount()+k);a-=k;}}
			for(int i=0;i<s.length&&a>0;i++)if(s[i]==null){s[i]=it.clone();s[i].setAmount(Math.min(a,64));a-=64;}
			if(a>0){it.setAmount(a);r.put(n,it);}
		}
		return r;
	}
}
