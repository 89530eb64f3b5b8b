// Stand-in for Bukkit 1.12's org.bukkit.FireworkEffect.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
	final List<Object> parts;
	FireworkEffect(List<Object> parts){
		this.parts = parts;
	}
	public static Builder builder(){
		return new Builder();
	}
	public boolean equals(Object other){
		return other instanceof FireworkEffect && parts.equals(((FireworkEffect)other).parts);
	}
	public int hashCode(){
		return parts.hashCode();
	}
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}
	public static final class Builder {
		boolean flicker;
		boolean trail;
		final List<Color> colors = new ArrayList<>();
		final List<Color> fadeColors = new ArrayList<>();
		Type type = Type.BALL;
		Builder(){
		}
		public Builder flicker(boolean flicker){
			this.flicker = flicker;
			return this;
		}
		public Builder trail(boolean trail){
			this.trail = trail;
			return this;
		}
		public Builder withColor(Color... colors){
			this.colors.addAll(Arrays.asList(colors));
			return this;
		}
		public Builder withFade(Color... colors){
			fadeColors.addAll(Arrays.asList(colors));
			return this;
		}
		public Builder with(Type type){
			this.type = type;
			return this;
		}
		/**
		 * Builds even with no colour, while Bukkit throws IllegalArgumentException when none was
		 * added.
		 */
		public FireworkEffect build(){
			return new FireworkEffect(Arrays.asList(flicker, trail, new ArrayList<>(colors), new ArrayList<>(fadeColors), type));
		}
	}
}
