// Stand-in for Bukkit 1.12's org.bukkit.Color.
package org.bukkit;

public final class Color {
	public static final Color YELLOW = fromRGB(0xFFFF00);
	public static final Color AQUA = fromRGB(0xFFFF);
	final int rgb;
	Color(int rgb){
		this.rgb = rgb;
	}
	/**
	 * No range check here; Bukkit throws IllegalArgumentException above 24 bits.
	 */
	public static Color fromRGB(int rgb){
		return new Color(rgb);
	}
	public int asRGB(){
		return rgb;
	}
	public boolean equals(Object other){
		return other instanceof Color && ((Color)other).rgb == rgb;
	}
	public int hashCode(){
		return rgb;
	}
}
