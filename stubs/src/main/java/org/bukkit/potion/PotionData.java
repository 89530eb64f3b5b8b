// Stand-in for Bukkit 1.12's org.bukkit.potion.PotionData.
package org.bukkit.potion;

import java.util.Arrays;
import java.util.List;

public final class PotionData {
	final PotionType type;
	final boolean extended;
	final boolean upgraded;
	/**
	 * Takes any flags, where Bukkit's constructor rejects both together or ones the type can't
	 * take.
	 */
	public PotionData(PotionType type, boolean extended, boolean upgraded){
		this.type = type;
		this.extended = extended;
		this.upgraded = upgraded;
	}
	public PotionType getType(){
		return type;
	}
	public boolean isExtended(){
		return extended;
	}
	public boolean isUpgraded(){
		return upgraded;
	}
	List<Object> parts(){
		return Arrays.asList(type, extended, upgraded);
	}
	public boolean equals(Object other){
		return other instanceof PotionData && parts().equals(((PotionData)other).parts());
	}
	public int hashCode(){
		return parts().hashCode();
	}
}
