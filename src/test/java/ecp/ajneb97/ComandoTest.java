/*
 * Drives /ecp through the Servidor host, whose run commands play a player's actions (looking at a
 * block, typing a command, getting items, clicking slots); ultimo and titulo read back the last
 * message and the open menu's title. The tests cover creating and removing places with their
 * hologram stands, command errors and permissions, the create flow through the required-items and
 * category menus into config.yml, and a potion kept through its data value.
 */
package ecp.ajneb97;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

class ComandoTest extends Servidor {
	
	/**
	 * Counts named entities within 2 blocks of (x, 64, 0) that stand at the block's center x +
	 * 0.5, which are the hologram stands of a place at x.
	 */
	private int soportes(int x){
		int n = 0;
		for(Entity entidad : Bukkit.getWorld("world").getNearbyEntities(new Location(Bukkit.getWorld("world"), x, 64, 0), 2, 2, 2)){
			if(entidad.getCustomName() != null && entidad.getLocation().getX() == x+0.5){
				n++;
			}
		}
		return n;
	}
	
	@Test
	void setplaceYRemoveplace(){
		host.run("look Steve 5 64 0");
		host.run("cmd Steve /ecp setplace");
		assertEquals("You need to look at a block.", ultimo());
		
		// With no category, the place is stored under the category "all".
		lugar(1, "");
		lugar(6, "weapons");
		assertEquals("Crafting place 2 created.", ultimo());
		assertEquals("all", plugin.getPlaces().getString("Places.1.category"));
		assertEquals("weapons", plugin.getPlaces().getString("Places.2.category"));
		// Each place has two stands.
		assertEquals(2, soportes(6));
		lugar(6, "weapons");
		assertEquals("This block is already a crafting place.", ultimo());
		lugar(2, "");
		
		host.run("look Steve 1 64 0");
		host.run("cmd Steve /ecp removeplace");
		assertEquals("Crafting place 1 removed.", ultimo());
		// Removing place 1 renumbers the rest: the weapons place moves from Places.2 to Places.1,
		// and no Places.3 is left.
		assertEquals("weapons", plugin.getPlaces().getString("Places.1.category"));
		assertFalse(plugin.getPlaces().contains("Places.3"));
		assertEquals(0, soportes(1));
		assertEquals(2, soportes(2));
		host.run("cmd Steve /ecp removeplace");
		assertEquals("You need to look at a crafting place.", ultimo());
	}
	
	@Test
	void erroresDelComando(){
		host.run("cmd Steve /ecp setplace tools");
		assertEquals("There is no category tools.", ultimo());
		host.run("cmd Steve /ecp create nada");
		assertEquals("You need to hold the item of the craft in your hand.", ultimo());
		host.run("cmd Steve /ecp");
		assertTrue(ultimo().startsWith("/ecp create"));
		host.run("join Alex");
		host.run("cmd Alex /ecp setplace");
		// Alex has just joined and lacks the permission, so only part of the message is checked.
		assertTrue(Bukkit.getPlayer("Alex").getReceivedMessages().get(0).contains("do not have permission"));
	}
	
	@Test
	void createGuardaElItemSusRequisitosYSuCategoria(){
		host.run("give Steve DIAMOND_SWORD 1 name=&eBlade lore=&7Sharp ench=DURABILITY:3");
		host.run("cmd Steve /ecp create blade");
		assertEquals("Required items", titulo());
		host.run("click Steve 40");
		// Slot 40 confirms the grid, and with nothing in it the player gets an error.
		assertEquals("Put at least one required item in the grid.", ultimo());
		
		host.run("give Steve 264 5");
		host.run("click Steve own 1");
		host.run("click Steve 11");
		// Five diamonds (id 264) are moved into grid slot 11 before the grid is confirmed, which
		// leads to the category menu.
		host.run("click Steve 40");
		assertEquals("Craft category", titulo());
		host.run("click Steve own 22");
		// A click in the player's own inventory leaves the category menu open.
		assertEquals("Craft category", titulo());
		host.run("click Steve 22");
		assertEquals("Craft blade created.", ultimo());
		
		String path = "Config.Crafts.blade.";
		assertEquals("276", plugin.getConfig().getString(path+"id"));
		assertEquals("&eBlade", plugin.getConfig().getString(path+"name"));
		assertEquals(Arrays.asList("&7Sharp"), plugin.getConfig().getStringList(path+"lore"));
		assertEquals(Arrays.asList("DURABILITY;3"), plugin.getConfig().getStringList(path+"enchants"));
		assertEquals(Arrays.asList("264;5"), plugin.getConfig().getStringList(path+"requires"));
		assertEquals("weapons", plugin.getConfig().getString(path+"category"));
		
		host.run("cmd Steve /ecp create sin");
		host.run("give Steve 264 1");
		host.run("click Steve own 1");
		host.run("click Steve 11");
		host.run("click Steve 40");
		// The second click on slot 40, now in the category menu, finishes the craft without a
		// category.
		host.run("click Steve 40");
		assertEquals("Craft sin created.", ultimo());
		assertFalse(plugin.getConfig().contains("Config.Crafts.sin.category"));
		// The item taken into the grid does not stay on the cursor after the menus close.
		assertEquals(Material.AIR, steve().getItemOnCursor().getType());
	}
	
	@Test
	void unaPocionCreadaSeVeIgualEnElMenu(){
		ItemStack pocion = new ItemStack(Material.POTION);
		PotionMeta meta = (PotionMeta)pocion.getItemMeta();
		meta.setBasePotionData(new PotionData(PotionType.INSTANT_HEAL, false, true));
		pocion.setItemMeta(meta);
		steve().getInventory().setItemInMainHand(pocion);
		host.run("cmd Steve /ecp create cura");
		// A drinkable potion starts at 8192; instant heal adds 5 and the upgrade adds 32, giving
		// 8229. Reading it back, 8229 & 15 is 5 (instant heal) and bit 32 marks the upgrade.
		assertEquals("373:8229", plugin.getConfig().getString("Config.Crafts.cura.id"));
		meta = (PotionMeta)new ecp.ajneb97.events.CrearInventario(plugin).creacion("cura", plugin.getConfig(), steve(), plugin.getMessages()).getItemMeta();
		assertEquals(PotionType.INSTANT_HEAL, meta.getBasePotionData().getType());
		assertTrue(meta.getBasePotionData().isUpgraded());
	}
}
