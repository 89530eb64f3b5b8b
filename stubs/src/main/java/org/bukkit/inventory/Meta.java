// Stand-in for Bukkit 1.12's item metas (org.bukkit.inventory.meta): one implementation of them all.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;
import org.bukkit.potion.*;

class Meta implements LeatherArmorMeta,SkullMeta,PotionMeta,FireworkMeta {
	String name,owner;List<String> lore;final Map<Enchantment,Integer> en=new LinkedHashMap<>();final Set<ItemFlag> fl=EnumSet.noneOf(ItemFlag.class);
	boolean unb;Color col;PotionData pd;final List<FireworkEffect> fx=new ArrayList<>();
	public boolean hasDisplayName(){return name!=null;}
	public String getDisplayName(){return name;}
	public void setDisplayName(String n){name=n;}
	public boolean hasLore(){return lore!=null;}
	public List<String> getLore(){return lore==null?null:new ArrayList<>(lore);}
	public void setLore(List<String> l){lore=l==null||l.isEmpty()?null:new ArrayList<>(l);}
	public boolean hasEnchants(){return !en.isEmpty();}
	public Map<Enchantment,Integer> getEnchants(){return new LinkedHashMap<>(en);}
	public boolean addEnchant(Enchantment e,int level,boolean ignoreLevelRestriction){return !Integer.valueOf(level).equals(en.put(e,level));}
	public boolean hasItemFlag(ItemFlag f){return fl.contains(f);}
	public Set<ItemFlag> getItemFlags(){return EnumSet.copyOf(fl);}
	public void addItemFlags(ItemFlag... f){fl.addAll(Arrays.asList(f));}
	public boolean isUnbreakable(){return unb;}
	public void setUnbreakable(boolean b){unb=b;}
	public Color getColor(){return col==null?Color.fromRGB(0xA06540):col;}
	public void setColor(Color c){col=c;}
	public String getOwner(){return owner;}
	public boolean hasOwner(){return owner!=null;}
	public boolean setOwner(String o){owner=o;return true;}
	public PotionData getBasePotionData(){return pd==null?new PotionData(PotionType.UNCRAFTABLE,false,false):pd;}
	public void setBasePotionData(PotionData d){pd=d;}
	public void addEffect(FireworkEffect e){fx.add(e);}
	public List<FireworkEffect> getEffects(){return new ArrayList<>(fx);}
	public Meta clone(){
		Meta c=new Meta();c.name=name;c.owner=owner;c.lore=lore;c.en.putAll(en);c.fl.addAll(fl);c.unb=unb;c.col=col;c.pd=pd;c.fx.addAll(fx);
		return c;
	}
	List<Object> k(){return Arrays.asList(name,lore,en,fl,unb,col,owner,pd,fx);}
	boolean isEmpty(){return k().equals(new Meta().k());}
	public boolean equals(Object o){return o instanceof Meta&&k().equals(((Meta)o).k());}
	public int hashCode(){return k().hashCode();}
}
