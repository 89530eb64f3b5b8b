// Stand-in for Bukkit 1.12's org.bukkit.potion.PotionData.
package org.bukkit.potion;

import java.util.*;

public final class PotionData {
	final PotionType t;final boolean e,u;
	public PotionData(PotionType type,boolean extended,boolean upgraded){t=type;e=extended;u=upgraded;}
	public PotionType getType(){return t;}
	public boolean isExtended(){return e;}
	public boolean isUpgraded(){return u;}
	List<Object> k(){return Arrays.asList(t,e,u);}
	public boolean equals(Object o){return o instanceof PotionData&&k().equals(((PotionData)o).k());}
	public int hashCode(){return k().hashCode();}
}
