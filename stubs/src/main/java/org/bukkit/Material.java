// Stand-in for Bukkit 1.12's org.bukkit.Material, with the legacy numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), LOG(17), GLASS(20), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42),
	DIAMOND_BLOCK(57), WORKBENCH(58), CHEST(54), FURNACE(61), BARRIER(166), STAINED_GLASS_PANE(160),
	IRON_SWORD(267), WOOD_SWORD(268), STONE_SWORD(272), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), IRON_INGOT(265),
	GOLD_INGOT(266), DIAMOND(264), COAL(263), ARROW(262), BOW(261), STICK(280), STRING(287), FEATHER(288),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), REDSTONE(331), PAPER(339),
	BOOK(340), SLIME_BALL(341), GLOWSTONE_DUST(348), BLAZE_ROD(369), GHAST_TEAR(370), NETHER_STALK(372),
	POTION(373), GLASS_BOTTLE(374), SPIDER_EYE(375), SUGAR(353), BLAZE_POWDER(377), EMERALD(388), SKULL_ITEM(397),
	NETHER_STAR(399), FIREWORK(401), ENCHANTED_BOOK(403), SPLASH_POTION(438), LINGERING_POTION(441),
	EXP_BOTTLE(384), GOLDEN_APPLE(322), APPLE(260), BREAD(297), ENDER_PEARL(368);
	final int id;
	Material(int id){
		this.id = id;
	}
	public int getId(){
		return id;
	}
	public static Material getMaterial(String name){
		for(Material material : values()){
			if(material.name().equals(name)){
				return material;
			}
		}
		return null;
	}
	public static Material getMaterial(int id){
		for(Material material : values()){
			if(material.id == id){
				return material;
			}
		}
		return null;
	}
}
