// Stand-in server program: runs one plug-in on the in-memory Bukkit 1.12 stand-in, driven by console lines.
package standin;

import static net.milkbowl.vault.economy.EconomyResponse.ResponseType.FAILURE;
import static net.milkbowl.vault.economy.EconomyResponse.ResponseType.SUCCESS;

import com.gamingmesh.jobs.Jobs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {
	final Server server = new Server();
	final File folder;
	final Map<String, Double> balances = new HashMap<>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	JavaPlugin plugin;

	public Host(File serverFolder){
		folder = serverFolder;
		Bukkit.setServer(server);
		server.getServicesManager().register(Economy.class, new Economy(){
			public double getBalance(String playerName){
				return balances.getOrDefault(playerName, 0.0);
			}
			public boolean has(String playerName, double amount){
				return getBalance(playerName) >= amount;
			}
			public EconomyResponse withdrawPlayer(String playerName, double amount){
				boolean enough = has(playerName, amount);
				if(enough){
					balances.put(playerName, getBalance(playerName)-amount);
				}
				return new EconomyResponse(amount, getBalance(playerName), enough ? SUCCESS : FAILURE, enough ? null : "Insufficient funds");
			}
			public EconomyResponse depositPlayer(String playerName, double amount){
				balances.put(playerName, getBalance(playerName)+amount);
				return new EconomyResponse(amount, getBalance(playerName), SUCCESS, null);
			}
		}, null, ServicePriority.Normal);
	}

	public JavaPlugin load(ClassLoader loader){
		try(Reader reader = new InputStreamReader(loader.getResource("plugin.yml").openStream(), StandardCharsets.UTF_8)){
			YamlConfiguration description = YamlConfiguration.loadConfiguration(reader);
			String name = description.getString("name");
			Map<String, PluginCommand> commands = new HashMap<>();
			ConfigurationSection section = description.getConfigurationSection("commands");
			if(section != null){
				for(String command : section.getKeys(false)){
					// Only usage and permission are read, so plugin.yml aliases are not registered
					// as a Bukkit server would register them.
					commands.put(command, new PluginCommand(command, section.getString(command+".usage"), section.getString(command+".permission")));
				}
			}
			plugin = (JavaPlugin)Class.forName(description.getString("main"), true, loader).getDeclaredConstructor().newInstance();
			plugin.init(name, server, new File(folder, "plugins/"+name), commands);
			plugin.onEnable();
			System.out.println("[host] Enabled "+name);
			return plugin;
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void tick(){
		server.getScheduler().tick();
	}

	public void waitSeconds(double seconds){
		for(long ticks = Math.round(seconds*20); ticks > 0; ticks--){
			try{
				Thread.sleep(50);
			}catch(InterruptedException e){
				throw new RuntimeException(e);
			}
			tick();
		}
	}

	public void stop(){
		if(plugin != null){
			plugin.onDisable();
		}
		System.out.println("[host] Stopped");
	}

	static void out(String text){
		System.out.println(text.replace('§', '&'));
	}
	static int number(String value){
		return Integer.parseInt(value);
	}
	Player player(String name){
		return server.getPlayer(name);
	}
	// The block at the coordinates args[start], args[start+1] and args[start+2].
	Block block(String[] args, int start){
		return server.getWorld("world").getBlockAt(number(args[start]), number(args[start+1]), number(args[start+2]));
	}
	// An item from "TYPE" or "id", optionally followed by ":durability".
	static ItemStack item(String value){
		String[] parts = value.split(":");
		Material type = parts[0].matches("\\d+") ? Material.getMaterial(number(parts[0])) : Material.getMaterial(parts[0].toUpperCase());
		return new ItemStack(type, 1, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
	}

	public void run(String line){
		String text = line.trim();
		String[] args = text.split("\\s+");
		if(text.isEmpty() || text.startsWith("#")){
			return;
		}
		try{
			switch(args[0]){
			case "join":
				server.addPlayer(args[1], args.length > 2 && args[2].equals("op"));
				break;
			case "perm":
				player(args[1]).addPermission(args[2]);
				break;
			case "block":
				block(args, 1).setType(item(args[4]).getType());
				break;
			case "look":
				player(args[1]).setTarget(block(args, 2));
				break;
			case "rightclick":
				server.getPluginManager().callEvent(new PlayerInteractEvent(player(args[1]), Action.RIGHT_CLICK_BLOCK, block(args, 2)));
				break;
			case "cmd":
				cmd(args);
				break;
			case "give":
				give(text);
				break;
			case "hold":
				player(args[1]).getInventory().setHeldItemSlot(number(args[2]));
				break;
			case "click":
				click(args);
				break;
			case "close":
				player(args[1]).closeInventory();
				break;
			case "show":{
				Player player = player(args[1]);
				Inventory top = player.getOpenInventory().getTopInventory();
				if(top == player.getInventory()){
					out("[host] "+args[1]+" has no inventory open");
				}else{
					out("[host] "+args[1]+" sees \""+top.getTitle()+"\" ("+top.getSize()+" slots)");
					list(top, player);
				}
				break;
			}
			case "inv":{
				Player player = player(args[1]);
				out("[host] "+args[1]+"'s inventory, held slot "+player.getInventory().getHeldItemSlot());
				list(player.getInventory(), player);
				break;
			}
			case "entities":{
				double radius = args.length > 4 ? Double.parseDouble(args[4]) : 3;
				for(Entity entity : server.getWorld("world").getNearbyEntities(block(args, 1).getLocation(), radius, radius, radius)){
					Location location = entity.getLocation();
					out("[host] "+entity.getType()+" at "+location.getX()+" "+location.getY()+" "+location.getZ()+(entity.getCustomName() == null ? "" : " name="+entity.getCustomName()));
				}
				break;
			}
			case "jobs":
				Jobs.getPlayerManager().getJobsPlayer(player(args[1])).setLevel(args[2], number(args[3]));
				break;
			case "money":
				balances.put(args[1], Double.parseDouble(args[2]));
				break;
			case "wait":
				waitSeconds(Double.parseDouble(args[1]));
				break;
			case "stop":
				stop();
				break;
			default:
				System.out.println("[host] Unknown line");
			}
		}catch(RuntimeException e){
			e.printStackTrace(System.out);
		}
	}

	void cmd(String[] args){
		CommandSender sender = args[1].equals("console") ? console : player(args[1]);
		String label = args[2].substring(1);
		PluginCommand command = plugin == null ? null : plugin.getCommand(label);
		if(command == null){
			System.out.println("[host] Unknown command");
		}else if(command.getPermission() != null && !sender.hasPermission(command.getPermission())){
			sender.sendMessage("§cI'm sorry, but you do not have permission to perform this command.");
		}else if(!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(args, 3, args.length)) && command.getUsage() != null){
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	void give(String text){
		// Splits off the name=, lore= and ench= options, each of which runs to the next one.
		String[] options = text.split("\\s(?=(name|lore|ench)=)");
		String[] args = options[0].trim().split("\\s+");
		ItemStack item = item(args[2]);
		if(args.length > 3){
			item.setAmount(number(args[3]));
		}
		ItemMeta meta = item.getItemMeta();
		for(int i = 1; i < options.length; i++){
			String value = ChatColor.translateAlternateColorCodes('&', options[i].substring(options[i].indexOf('=')+1));
			if(options[i].startsWith("name")){
				meta.setDisplayName(value);
			}else if(options[i].startsWith("lore")){
				meta.setLore(Arrays.asList(value.split("\\|")));
			}else{
				for(String enchant : value.split(",")){
					String[] parts = enchant.split(":");
					meta.addEnchant(Enchantment.getByName(parts[0]), number(parts[1]), true);
				}
			}
		}
		item.setItemMeta(meta);
		player(args[1]).getInventory().addItem(item);
	}

	void click(String[] args){
		Player player = player(args[1]);
		InventoryView view = player.getOpenInventory();
		boolean outside = args[2].equals("outside");
		boolean own = args[2].equals("own");
		int slot = outside ? -999 : number(args[own ? 3 : 2]);
		SlotType type;
		if(outside){
			type = SlotType.OUTSIDE;
		}else if(own && slot < 9){
			type = SlotType.QUICKBAR;
		}else if(own && slot > 35 && slot < 40){
			type = SlotType.ARMOR;
		}else{
			type = SlotType.CONTAINER;
		}
		// A slot of the player's own inventory comes after the top inventory's slots in the view.
		InventoryClickEvent event = new InventoryClickEvent(view, type, own ? view.getTopInventory().getSize()+slot : slot);
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()){
			System.out.println("[host] click cancelled");
			return;
		}
		if(!outside){
			// Swaps the clicked item with the one on the cursor.
			Inventory clicked = event.getClickedInventory();
			// Similar stacks are swapped too, where a Minecraft left click would merge them into
			// one slot.
			ItemStack previous = clicked.getItem(slot);
			clicked.setItem(slot, player.getItemOnCursor());
			player.setItemOnCursor(previous);
		}
		System.out.println("[host] click done");
	}

	void list(Inventory inventory, Player player){
		for(int i = 0; i < inventory.getSize(); i++){
			if(inventory.getItem(i) != null){
				out("  "+i+": "+desc(inventory.getItem(i)));
			}
		}
		if(player.getItemOnCursor().getType() != Material.AIR){
			out("  cursor: "+desc(player.getItemOnCursor()));
		}
	}

	static String desc(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		StringJoiner enchants = new StringJoiner(",");
		String description = item.getType()+(item.getDurability() != 0 ? ":"+item.getDurability() : "")+" x"+item.getAmount();
		if(meta.hasDisplayName()){
			description += " name="+meta.getDisplayName();
		}
		if(meta.hasLore()){
			description += " lore="+String.join("|", meta.getLore());
		}
		meta.getEnchants().forEach((enchantment, level) -> enchants.add(enchantment.getName()+":"+level));
		return meta.hasEnchants() ? description+" ench="+enchants : description;
	}

	public static void main(String[] args) throws IOException{
		Host host = new Host(new File(args.length > 1 ? args[1] : "server"));
		host.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Host.class.getClassLoader()));
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = reader.readLine()) != null){
			System.out.println("> "+line);
			if(line.trim().equals("stop")){
				break;
			}
			host.run(line);
		}
		host.stop();
	}
}
