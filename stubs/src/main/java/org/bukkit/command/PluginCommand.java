// Stand-in for Bukkit 1.12's org.bukkit.command.PluginCommand: a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
	final String u,p;CommandExecutor e;
	public PluginCommand(String name,String usage,String permission){super(name);u=usage;p=permission;}
	public void setExecutor(CommandExecutor x){e=x;}
	public CommandExecutor getExecutor(){return e;}
	public String getPermission(){return p;}
	public String getUsage(){return u;}
}
