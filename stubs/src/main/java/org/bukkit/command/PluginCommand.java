// Stand-in for Bukkit 1.12's org.bukkit.command.PluginCommand: a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
	final String usage;
	final String permission;
	/**
	 * Null until setExecutor is called; in Bukkit it starts as the owning plug-in.
	 */
	CommandExecutor executor;
	public PluginCommand(String name, String usage, String permission){
		super(name);
		this.usage = usage;
		this.permission = permission;
	}
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	public CommandExecutor getExecutor(){
		return executor;
	}
	public String getPermission(){
		return permission;
	}
	public String getUsage(){
		return usage;
	}
}
