// Stand-in for Bukkit 1.12's org.bukkit.command.Command.
package org.bukkit.command;

public abstract class Command {
	final String n;
	protected Command(String n){this.n=n;}
	public String getName(){return n;}
}
