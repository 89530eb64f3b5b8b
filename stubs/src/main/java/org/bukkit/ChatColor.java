// Stand-in for Bukkit 1.12's org.bukkit.ChatColor.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');
	final char code;
	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "§"+code;
	}
	public static String translateAlternateColorCodes(char alternateChar, String text){
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length-1; i++){
			if(chars[i] == alternateChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i+1]) >= 0){
				chars[i] = '§';
				chars[i+1] = Character.toLowerCase(chars[i+1]);
			}
		}
		return new String(chars);
	}
	public static String stripColor(String text){
		// Removes § with any following character, while Bukkit removes only valid colour or format
		// codes, so text such as §z stays there.
		return text == null ? null : text.replaceAll("§.", "");
	}
}
