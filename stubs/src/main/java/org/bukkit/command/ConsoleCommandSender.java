// Stand-in for Bukkit 1.12's org.bukkit.command.ConsoleCommandSender: prints what it is sent.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message){
		System.out.println("[console] "+message.replace('§', '&'));
	}
	public String getName(){
		return "CONSOLE";
	}
	public boolean hasPermission(String name){
		return true;
	}
}
