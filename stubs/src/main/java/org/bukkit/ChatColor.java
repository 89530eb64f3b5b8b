// Stand-in for Bukkit 1.12's org.bukkit.ChatColor.
package org.bukkit;

public enum ChatColor {
	BLACK('0'),DARK_BLUE('1'),DARK_GREEN('2'),DARK_AQUA('3'),DARK_RED('4'),DARK_PURPLE('5'),GOLD('6'),GRAY('7'),DARK_GRAY('8'),BLUE('9'),GREEN('a'),AQUA('b'),RED('c'),LIGHT_PURPLE('d'),YELLOW('e'),WHITE('f'),MAGIC('k'),BOLD('l'),STRIKETHROUGH('m'),UNDERLINE('n'),ITALIC('o'),RESET('r');
	final char c;
	ChatColor(char c){this.c=c;}
	public String toString(){return "§"+c;}
	public static String translateAlternateColorCodes(char a,String t){
		char[] b=t.toCharArray();
		for(int i=0;i<b.length-1;i++)if(b[i]==a&&"0123456789abcdefklmnorABCDEFKLMNOR".indexOf(b[i+1])>=0){b[i]='§';b[i+1]=Character.toLowerCase(b[i+1]);}
		return new String(b);
	}
	public static String stripColor(String s){return s==null?null:s.replaceAll("§.","");}
}
