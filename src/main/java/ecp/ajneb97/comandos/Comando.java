/*
 * Sends each /ecp subcommand that a player types to Places or to CreateAlternativeCraft, after a
 * console sender has been turned away with the onlyPlayers message. Subcommand names match in any
 * letter case. A missing or unknown subcommand, or create without a name, prints every line of
 * Messages.commandUsage. The handler returns true on every path, so Bukkit never prints the usage
 * text from plugin.yml.
 */
package ecp.ajneb97.comandos;

import ecp.ajneb97.EpicCraftingsPlus;
import ecp.ajneb97.otros.CreateAlternativeCraft;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /ecp setplace [category], /ecp removeplace and /ecp create <name>, for players only.
 */
public class Comando implements CommandExecutor {
	private EpicCraftingsPlus plugin;
	public Comando(EpicCraftingsPlus plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		FileConfiguration mensajes = plugin.getMessages();
		// The prefix is colored once and given a trailing space, and every single-line reply below
		// starts with it.
		String prefijo = ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.prefix"))+" ";
		if(!(sender instanceof Player)){
			sender.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.onlyPlayers")));
			return true;
		}
		Player jugador = (Player)sender;
		if(args.length >= 1 && args[0].equalsIgnoreCase("setplace")){
			// With no argument the place covers every craft, stored under the fixed value passed
			// here rather than a category key.
			if(args.length == 1){
				new Places(plugin).crearLugar(jugador, "todas");
			}else if(plugin.getConfig().contains("Config.Categories."+args[1])){
				new Places(plugin).crearLugar(jugador, args[1]);
			}else{
				jugador.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.errorCategory")).replaceAll("%category%", args[1]));
			}
		}else if(args.length >= 1 && args[0].equalsIgnoreCase("removeplace")){
			new Places(plugin).eliminarLugar(jugador);
		}else if(args.length >= 2 && args[0].equalsIgnoreCase("create")){
			ItemStack item = jugador.getInventory().getItemInMainHand();
			// An empty main hand shows up as AIR here, and the null check covers the other form of
			// an empty hand.
			if(item == null || item.getType().equals(Material.AIR)){
				jugador.sendMessage(prefijo+ChatColor.translateAlternateColorCodes('&', mensajes.getString("Messages.errorCreateCraftHand")));
				return true;
			}
			// The craft name goes on exactly as typed, and any arguments after it are ignored.
			new CreateAlternativeCraft(plugin).getItem(args[1], item, jugador);
		}else{
			List<String> uso = mensajes.getStringList("Messages.commandUsage");
			for(int i = 0; i < uso.size(); i++){
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', uso.get(i)));
			}
		}
		return true;
	}
}
