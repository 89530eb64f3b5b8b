/*
 * Checks how crafting places open menus: paging when a list holds more than one page, category
 * menus with a Back button, the page count of one category, and how a cooldown shows in the last
 * slot of page 1 and on page 2. While a menu is open, the players file records which one it is for
 * that player, and closing it clears the record.
 */
package ecp.ajneb97;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ecp.ajneb97.events.CrearInventario;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest extends Servidor {
	
	@Test
	void lugarDe22CraftsPaginaYCierra(){
		plugin.getConfig().set("Config.enable-categories", false);
		// The 21 added crafts plus the configured sword make 22, one more than a page holds.
		crafts("c", 21, "weapons");
		// With categories disabled, a place with no category opens the plain Crafting list.
		lugar(1, "");
		host.run("rightclick Steve 1 64 0");
		assertEquals("Crafting 1/2", titulo());
		assertEquals("Next page", nombre(44));
		host.run("click Steve 44");
		assertEquals("Crafting 2/2", titulo());
		// The 22nd craft is the only one on page 2, in its first craft slot.
		assertEquals("Craft: c21", nombre(10));
		assertEquals("Previous page", nombre(36));
		host.run("click Steve 36");
		assertEquals("Crafting 1/2", titulo());
		// After going back, the record for the open menu reads p-1.
		String marcador = "Players."+steve().getUniqueId()+".inventory";
		assertEquals("p-1", plugin.getPlayers().getString(marcador));
		host.run("close Steve");
		// Closing the menu removes the record.
		assertNull(plugin.getPlayers().getString(marcador));
	}
	
	@Test
	void lugaresConCategorias(){
		plugin.getConfig().set("Config.Crafts.lana.id", "WOOL:14");
		plugin.getConfig().set("Config.Crafts.lana.category", "weapons");
		// Place 1 is bound to weapons and place 2 to no category, which opens the Categories menu.
		lugar(1, "weapons");
		lugar(2, "");
		host.run("rightclick Steve 1 64 0");
		assertEquals("Weapons 1/1", titulo());
		// Wool lands in slot 11, right after the sword in slot 10, and keeps data value 14.
		assertEquals(new ItemStack(Material.WOOL, 1, (short)14).getData(), menu().getItem(11).getData());
		host.run("click Steve 11");
		assertEquals("You crafted WOOL!", ultimo());
		// A category opened straight from a place has no Back button.
		assertFalse(menu().getItem(36).getItemMeta().getDisplayName().contains("Back"));
		host.run("rightclick Steve 2 64 0");
		assertEquals("Categories", titulo());
		// Slot 22 of the Categories menu opens Weapons, and only when it is reached this way does
		// Back appear and lead back.
		host.run("click Steve 22");
		assertEquals("Weapons 1/1", titulo());
		assertEquals("Back", nombre(36));
		host.run("click Steve 36");
		assertEquals("Categories", titulo());
		host.run("close Steve");
		// Block 3 was never made a place, so Steve's own inventory stays the open view.
		host.run("rightclick Steve 3 64 0");
		assertEquals("container.inventory", titulo());
	}
	
	@Test
	void paginasTotales(){
		CrearInventario ci = new CrearInventario(plugin);
		crafts("a", 42, "weapons");
		// A page holds 21 crafts: the 42 added ones would fill exactly two, so the third page
		// comes from the configured weapons craft.
		assertEquals(3, ci.getTotalPages("weapons", steve()));
		plugin.getConfig().set("Config.Crafts", null);
		crafts("b", 22, "weapons");
		crafts("o", 5, "otra");
		// Only the asked category counts: 22 weapons crafts make 2 pages, and the 5 in otra add
		// nothing.
		assertEquals(2, ci.getTotalPages("weapons", steve()));
	}
	
	@Test
	void elCraft21ConCooldownSeRefresca(){
		crafts("c", 20, "weapons");
		plugin.getConfig().set("Config.Crafts.c20.cooldown", 60);
		plugin.getConfig().set("Config.Crafts.c20.cooldown-bypass-cost", 5);
		// Cooldowns are stored as expiry times in milliseconds; this one has 30 seconds left.
		plugin.getPlayers().set("Players."+steve().getUniqueId()+".cooldowns.c20.cooldown", System.currentTimeMillis()+30000);
		lugar(1, "weapons");
		host.run("rightclick Steve 1 64 0");
		// c20 is the 21st craft listed, so it takes slot 34, the last craft slot of page 1.
		assertEquals("Craft: c20", nombre(34));
		host.tick();
		// The lore is filled in on a tick, and with a bypass cost it offers to pay.
		assertTrue(menu().getItem(34).getItemMeta().getLore().contains("§7Click to pay and craft it now."));
	}
	
	@Test
	void laPagina2ConCooldownSeReconoce(){
		crafts("c", 21, "weapons");
		plugin.getConfig().set("Config.Crafts.c21.cooldown", 60);
		// An expiry of 0 is long past, so c21 counts as ready.
		plugin.getPlayers().set("Players."+steve().getUniqueId()+".cooldowns.c21.cooldown", 0);
		lugar(1, "weapons");
		host.run("rightclick Steve 1 64 0");
		// c21 is the 22nd craft, so slot 44 leads to page 2.
		host.run("click Steve 44");
		assertEquals("Weapons 2/2", titulo());
		assertEquals("Previous page", nombre(36));
		assertFalse(nombre(44).contains("Next"));
	}
}
