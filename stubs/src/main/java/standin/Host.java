// Stand-in server program: runs one plug-in on the in-memory Bukkit 1.12 stand-in, driven by console lines.
package standin;

import static net.milkbowl.vault.economy.EconomyResponse.ResponseType.*;

import com.gamingmesh.jobs.Jobs;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {
	final Server s=new Server();final File dir;final Map<String,Double> bal=new HashMap<>();final ConsoleCommandSender con=new ConsoleCommandSender();JavaPlugin pl;

	public Host(File serverFolder){
		dir=serverFolder;Bukkit.setServer(s);
		s.getServicesManager().register(Economy.class,new Economy(){
			public double getBalance(String n){return bal.getOrDefault(n,0.0);}
			public boolean has(String n,double a){return getBalance(n)>=a;}
			public EconomyResponse withdrawPlayer(String n,double a){
				boolean ok=has(n,a);if(ok)bal.put(n,getBalance(n)-a);
				return new EconomyResponse(a,getBalance(n),ok?SUCCESS:FAILURE,ok?null:"Insufficient funds");
			}
			public EconomyResponse depositPlayer(String n,double a){bal.put(n,getBalance(n)+a);return new EconomyResponse(a,getBalance(n),SUCCESS,null);}
		},null,ServicePriority.Normal);
	}

	public JavaPlugin load(ClassLoader loader){
		try(Reader r=new InputStreamReader(loader.getResource("plugin.yml").openStream(),StandardCharsets.UTF_8)){
			YamlConfiguration y=YamlConfiguration.loadConfiguration(r);String n=y.getString("name");
			Map<String,PluginCommand> c=new HashMap<>();ConfigurationSection cs=y.getConfigurationSection("commands");
			if(cs!=null)for(String k:cs.getKeys(false))c.put(k,new PluginCommand(k,cs.getString(k+".usage"),cs.getString(k+".permission")));
			pl=(JavaPlugin)Class.forName(y.getString("main"),true,loader).getDeclaredConstructor().newInstance();
			pl.init(n,s,new File(dir,"plugins/"+n),c);pl.onEnable();
			System.out.println("[host] Enabled "+n);
			return pl;
		}catch(Exception e){throw new RuntimeException(e);}
	}

	public void tick(){s.getScheduler().tick();}

	public void waitSeconds(double sec){
		for(long n=Math.round(sec*20);n>0;n--){
			try{Thread.sleep(50);}catch(InterruptedException e){throw new RuntimeException(e);}
			tick();
		}
	}

	public void stop(){if(pl!=null)pl.onDisable();System.out.println("[host] Stopped");}

	static void out(String t){System.out.println(t.replace('§','&'));}
	static int i(String v){return Integer.parseInt(v);}
	Player p(String n){return s.getPlayer(n);}
	Block b(String[] a,int k){return s.getWorld("world").getBlockAt(i(a[k]),i(a[k+1]),i(a[k+2]));}
	static ItemStack item(String v){
		String[] m=v.split(":");
		Material t=m[0].matches("\\d+")?Material.getMaterial(i(m[0])):Material.getMaterial(m[0].toUpperCase());
		return new ItemStack(t,1,m.length>1?Short.parseShort(m[1]):0);
	}

	public void run(String line){
		String t=line.trim();String[] a=t.split("\\s+");
		if(t.isEmpty()||t.startsWith("#"))return;
		try{
			switch(a[0]){
			case "join":s.addPlayer(a[1],a.length>2&&a[2].equals("op"));break;
			case "perm":p(a[1]).addPermission(a[2]);break;
			case "block":b(a,1).setType(item(a[4]).getType());break;
			case "look":p(a[1]).setTarget(b(a,2));break;
			case "rightclick":s.getPluginManager().callEvent(new PlayerInteractEvent(p(a[1]),Action.RIGHT_CLICK_BLOCK,b(a,2)));break;
			case "cmd":cmd(a);break;
			case "give":give(t);break;
			case "hold":p(a[1]).getInventory().setHeldItemSlot(i(a[2]));break;
			case "click":click(a);break;
			case "close":p(a[1]).closeInventory();break;
			case "show":{
				Player p=p(a[1]);Inventory v=p.getOpenInventory().getTopInventory();
				if(v==p.getInventory())out("[host] "+a[1]+" has no inventory open");
				else{out("[host] "+a[1]+" sees \""+v.getTitle()+"\" ("+v.getSize()+" slots)");list(v,p);}
				break;
			}
			case "inv":{Player p=p(a[1]);out("[host] "+a[1]+"'s inventory, held slot "+p.getInventory().getHeldItemSlot());list(p.getInventory(),p);break;}
			case "entities":{
				double r=a.length>4?Double.parseDouble(a[4]):3;
				for(Entity e:s.getWorld("world").getNearbyEntities(b(a,1).getLocation(),r,r,r)){
					Location l=e.getLocation();
					out("[host] "+e.getType()+" at "+l.getX()+" "+l.getY()+" "+l.getZ()+(e.getCustomName()==null?"":" name="+e.getCustomName()));
				}
				break;
			}
			case "jobs":Jobs.getPlayerManager().getJobsPlayer(p(a[1])).setLevel(a[2],i(a[3]));break;
			case "money":bal.put(a[1],Double.parseDouble(a[2]));break;
			case "wait":waitSeconds(Double.parseDouble(a[1]));break;
			case "stop":stop();break;
			default:System.out.println("[host] Unknown line");
			}
		}catch(RuntimeException e){e.printStackTrace(System.out);}
	}

	void cmd(String[] a){
		CommandSender cs=a[1].equals("console")?con:p(a[1]);String l=a[2].substring(1);
		PluginCommand c=pl==null?null:pl.getCommand(l);
		if(c==null)System.out.println("[host] Unknown command");
		else if(c.getPermission()!=null&&!cs.hasPermission(c.getPermission()))cs.sendMessage("§cI'm sorry, but you do not have permission to perform this command.");
		else if(!c.getExecutor().onCommand(cs,c,l,Arrays.copyOfRange(a,3,a.length))&&c.getUsage()!=null)cs.sendMessage(c.getUsage().replace("<command>",l));
	}

	void give(String t){
		String[] o=t.split("\\s(?=(name|lore|ench)=)"),a=o[0].trim().split("\\s+");
		ItemStack it=item(a[2]);if(a.length>3)it.setAmount(i(a[3]));
		ItemMeta m=it.getItemMeta();
		for(int k=1;k<o.length;k++){
			String v=ChatColor.translateAlternateColorCodes('&',o[k].substring(o[k].indexOf('=')+1));
			if(o[k].startsWith("name"))m.setDisplayName(v);
			else if(o[k].startsWith("lore"))m.setLore(Arrays.asList(v.split("\\|")));
			else for(String e:v.split(",")){String[] x=e.split(":");m.addEnchant(Enchantment.getByName(x[0]),i(x[1]),true);}
		}
		it.setItemMeta(m);p(a[1]).getInventory().addItem(it);
	}

	void click(String[] a){
		Player p=p(a[1]);InventoryView v=p.getOpenInventory();
		boolean out=a[2].equals("outside"),own=a[2].equals("own");
		int sl=out?-999:i(a[own?3:2]);
		SlotType ty=out?SlotType.OUTSIDE:own&&sl<9?SlotType.QUICKBAR:own&&sl>35&&sl<40?SlotType.ARMOR:SlotType.CONTAINER;
		InventoryClickEvent e=new InventoryClickEvent(v,ty,own?v.getTopInventory().getSize()+sl:sl);
		s.getPluginManager().callEvent(e);
		if(e.isCancelled()){System.out.println("[host] click cancelled");return;}
		if(!out){Inventory c=e.getClickedInventory();ItemStack x=c.getItem(sl);c.setItem(sl,p.getItemOnCursor());p.setItemOnCursor(x);}
		System.out.println("[host] click done");
	}

	void list(Inventory v,Player p){
		for(int k=0;k<v.getSize();k++)if(v.getItem(k)!=null)out("  "+k+": "+desc(v.getItem(k)));
		if(p.getItemOnCursor().getType()!=Material.AIR)out("  cursor: "+desc(p.getItemOnCursor()));
	}

	static String desc(ItemStack i){
		ItemMeta m=i.getItemMeta();StringJoiner j=new StringJoiner(",");
		String r=i.getType()+(i.getDurability()!=0?":"+i.getDurability():"")+" x"+i.getAmount();
		if(m.hasDisplayName())r+=" name="+m.getDisplayName();
		if(m.hasLore())r+=" lore="+String.join("|",m.getLore());
		m.getEnchants().forEach((e,l)->j.add(e.getName()+":"+l));
		return m.hasEnchants()?r+" ench="+j:r;
	}

	public static void main(String[] args) throws IOException{
		Host h=new Host(new File(args.length>1?args[1]:"server"));
		h.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()},Host.class.getClassLoader()));
		BufferedReader r=new BufferedReader(new InputStreamReader(System.in,StandardCharsets.UTF_8));
		for(String l;(l=r.readLine())!=null;){System.out.println("> "+l);if(l.trim().equals("stop"))break;h.run(l);}
		h.stop();
	}
}
