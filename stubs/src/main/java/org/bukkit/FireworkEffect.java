// Stand-in for Bukkit 1.12's org.bukkit.FireworkEffect.
package org.bukkit;

import java.util.*;

public final class FireworkEffect {
	final List<Object> k;
	FireworkEffect(List<Object> k){this.k=k;}
	public static Builder builder(){return new Builder();}
	public boolean equals(Object o){return o instanceof FireworkEffect&&k.equals(((FireworkEffect)o).k);}
	public int hashCode(){return k.hashCode();}
	public enum Type{BALL,BALL_LARGE,STAR,BURST,CREEPER}
	public static final class Builder {
		boolean f,t;final List<Color> c=new ArrayList<>(),d=new ArrayList<>();Type y=Type.BALL;
		Builder(){}
		public Builder flicker(boolean b){f=b;return this;}
		public Builder trail(boolean b){t=b;return this;}
		public Builder withColor(Color... x){c.addAll(Arrays.asList(x));return this;}
		public Builder withFade(Color... x){d.addAll(Arrays.asList(x));return this;}
		public Builder with(Type x){y=x;return this;}
		public FireworkEffect build(){return new FireworkEffect(Arrays.asList(f,t,new ArrayList<>(c),new ArrayList<>(d),y));}
	}
}
