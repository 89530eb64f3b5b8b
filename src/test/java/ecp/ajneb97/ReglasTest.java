/*
 * Unit checks of two helpers on a loaded plug-in. Potion data values are mapped to a PotionType
 * and an upgraded flag and back again for plain, splash and lingering potions. Cooldown texts are
 * built from the config and from the expiry times in the players file.
 */
package ecp.ajneb97;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ecp.ajneb97.events.Cooldown;
import ecp.ajneb97.otros.Pociones;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

class ReglasTest extends Servidor {
	
	@Test
	void pocionesVanYVuelvenPorSuValorDeDatos(){
		Pociones pociones = new Pociones();
		assertEquals(PotionType.INSTANT_HEAL, pociones.getPotionType(8229));
		// The asserts tie 8229 to instant healing with the upgraded flag set.
		assertEquals(true, pociones.getUpgraded(8229));
		assertEquals(8229, pociones.getPocionId(pocion(Material.POTION, 8229)));
		assertEquals(16388, pociones.getPocionIdSplash(pocion(Material.SPLASH_POTION, 16388)));
		assertEquals(16418, pociones.getPocionIdPersistance(pocion(Material.LINGERING_POTION, 16418)));
		assertEquals(8208, pociones.getPocionId(pocion(Material.POTION, 8208)));
		assertEquals(PotionType.AWKWARD, pociones.getPotionType(8208));
	}
	/**
	 * Builds the potion from what Pociones itself derives from the number, so each check is a
	 * round trip back to that number; extended is always false.
	 */
	private ItemStack pocion(Material material, int data){
		Pociones pociones = new Pociones();
		ItemStack item = new ItemStack(material);
		PotionMeta meta = (PotionMeta)item.getItemMeta();
		meta.setBasePotionData(new PotionData(pociones.getPotionType(data), false, pociones.getUpgraded(data)));
		item.setItemMeta(meta);
		return item;
	}
	
	@Test
	void cooldownListoEsperandoYOriginal(){
		Cooldown cooldown = new Cooldown(plugin);
		String path = "Players."+steve().getUniqueId()+".cooldowns.sword.cooldown";
		// The sword's cooldown as loaded from the config reads 1m 0s.
		assertEquals("1m 0s", cooldown.getCooldownOriginal("sword"));
		plugin.getConfig().set("Config.Crafts.sword.cooldown", 90061);
		// 90061 seconds is 86400 + 3600 + 60 + 1, so each unit shows as 1.
		assertEquals("1d 1h 1m 1s", cooldown.getCooldownOriginal("sword"));
		// With no expiry stored, the text is ready.
		assertEquals("ready", cooldown.getCooldown("sword", steve()));
		plugin.getPlayers().set(path, System.currentTimeMillis()+3600500L);
		// 3600.5 seconds are left, and the half second shows as 1s, so the remaining time is not
		// cut down to whole seconds.
		assertEquals("1h 0m 1s", cooldown.getCooldown("sword", steve()));
		plugin.getPlayers().set(path, System.currentTimeMillis()-1);
		// An expiry 1 ms in the past also reads ready.
		assertEquals("ready", cooldown.getCooldown("sword", steve()));
	}
}
