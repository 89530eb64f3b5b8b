// Stand-in for Bukkit 1.12's org.bukkit.Color.
package org.bukkit;

public final class Color {
	public static final Color YELLOW=fromRGB(0xFFFF00),AQUA=fromRGB(0xFFFF);
	final int c;
	Color(int c){this.c=c;}
	public static Color fromRGB(int c){return new Color(c);}
	public int asRGB(){return c;}
	public boolean equals(Object o){return o instanceof Color&&((Color)o).c==c;}
	public int hashCode(){return c;}
}
