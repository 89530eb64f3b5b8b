/*
 * Drives the plug-in through the server's text commands the way a player would: make a crafting
 * block, right-click it, click a menu slot, then check chat, inventory, the crafted item's meta,
 * the log file and the balance. The first test covers missing items, a craft with random stats and
 * the cooldown timer in the menu lore. The second covers permission, a Jobs level requirement and
 * paying to skip a cooldown.
 */
package ecp.ajneb97;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class CrafteoTest extends Servidor {
	
	/**
	 * Lore of the item in the given slot of Steve's open menu, used to read the cooldown line the
	 * menu shows.
	 */
	private List<String> lore(int slot){
		return menu().getItem(slot).getItemMeta().getLore();
	}
	
	@Test
	void craftConRequisitosYCooldown() throws Exception {
		plugin.getConfig().set("Config.Crafts.sword.cooldown", 2);
		// Without a bypass cost, the third click below can only be refused, not paid for.
		plugin.getConfig().set("Config.Crafts.sword.cooldown-bypass-cost", null);
		lugar(1, "weapons");
		host.run("give Steve 264 1");
		steve().getInventory().setItem(3, new ItemStack(264, 2));
		host.run("rightclick Steve 1 64 0");
		// Steve holds three of item 264, one in slot 0 and two in slot 3, but no stick, so this
		// click is refused; the amounts checked next show that nothing is taken on failure.
		host.run("click Steve 10");
		assertEquals("You don't have the required items.", ultimo());
		assertEquals(1, steve().getInventory().getItem(0).getAmount());
		assertEquals(2, steve().getInventory().getItem(3).getAmount());
		
		host.run("give Steve STICK 1");
		host.run("click Steve 10");
		assertEquals("You crafted Dawn Sword!", ultimo());
		// Two of item 264 are used in all: slot 3 drops from 2 to 1, and slot 0 is emptied and
		// then holds the sword.
		assertEquals(1, steve().getInventory().getItem(3).getAmount());
		assertEquals(null, steve().getInventory().getItem(1));
		ItemMeta espada = steve().getInventory().getItem(0).getItemMeta();
		assertEquals("§bDawn Sword", espada.getDisplayName());
		// The damage is random, so the first lore line is stripped of colours and parsed before
		// the check against 5 to 10.
		int dano = Integer.valueOf(ChatColor.stripColor(espada.getLore().get(0)).replace("Damage: ", ""));
		assertTrue(dano >= 5 && dano <= 10);
		assertEquals("§7Made by Steve", espada.getLore().get(1));
		assertEquals(2, espada.getLore().size());
		int nivel = espada.getEnchants().get(Enchantment.getByName("DAMAGE_ALL"));
		assertTrue(nivel >= 1 && nivel <= 3);
		assertTrue(espada.isUnbreakable());
		String log = new String(Files.readAllBytes(new File(plugin.getDataFolder(), "log.txt").toPath()));
		// The log line must end in CRLF, whatever platform the test runs on.
		assertTrue(log.endsWith(" Player: Steve - Crafting: sword\r\n"));
		
		host.run("give Steve STICK 1");
		host.run("give Steve 264 1");
		host.run("click Steve 10");
		// The 2-second cooldown is still running, and slot 3 staying at 2 shows that the refused
		// click used nothing.
		assertTrue(ultimo().startsWith("You must wait "));
		assertEquals(2, steve().getInventory().getItem(3).getAmount());
		host.tick();
		// The lore only changes on a tick; either value passes, since part of a second may already
		// have gone.
		assertTrue(lore(10).contains("§cYou must wait §e2s") || lore(10).contains("§cYou must wait §e1s"));
		host.waitSeconds(2.5);
		assertTrue(lore(10).contains("§aReady to craft!"));
		host.waitSeconds(1.5);
		// After 4 seconds in all, the ready notice has been sent exactly once, not once per check.
		assertEquals(1, Collections.frequency(steve().getReceivedMessages(), "§8[§6ECP§8] §aYou can craft §bDawn Sword §aagain."));
	}
	
	@Test
	void requisitoDeJobsYPagoDelCooldown(){
		plugin.getConfig().set("Config.Crafts.sword.requires", Arrays.asList("jobs,Miner,10"));
		plugin.getConfig().set("Config.Crafts.sword.permission", "ecp.sword");
		lugar(1, "weapons");
		host.run("join Alex");
		host.run("rightclick Alex 1 64 0");
		host.run("click Alex 10");
		// Alex joins without op, so the permission refusal is the first message he gets.
		assertEquals("§8[§6ECP§8] §cYou don't have permission to craft this.", Bukkit.getPlayer("Alex").getReceivedMessages().get(0));
		
		// Steve is op, so only the Jobs level can stop him.
		host.run("jobs Steve Miner 5");
		host.run("rightclick Steve 1 64 0");
		host.run("click Steve 10");
		assertEquals("You need Miner level 10 (yours: 5).", ultimo());
		host.run("jobs Steve Miner 10");
		host.run("click Steve 10");
		assertTrue(ultimo().startsWith("You crafted"));
		
		// This craft started the sword's configured cooldown (1m 0s, see ReglasTest), so the next
		// clicks fall inside it; a balance of 50 is too little to skip it.
		host.run("money Steve 50");
		host.run("click Steve 10");
		assertTrue(ultimo().startsWith("You must wait "));
		host.run("money Steve 150");
		host.run("click Steve 10");
		assertTrue(ultimo().startsWith("You crafted"));
		// The skip is charged to Steve's balance, leaving 50.0.
		assertEquals(50.0, plugin.getServer().getServicesManager().getRegistration(Economy.class).getProvider().getBalance("Steve"));
	}
}
