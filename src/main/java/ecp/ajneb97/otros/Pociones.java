package ecp.ajneb97.otros;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

/**
 * Turns the legacy potion data values of the crafts ("373:8229") into the PotionData of 1.9+
 * servers and back. The low 4 bits are the effect, 32 marks level II, 64 extended, and 8192 a
 * drinkable and 16384 a thrown potion.
 */
public class Pociones {
	
	// Index is the legacy effect id; 0, 7 and 15 have no effect.
	private static final PotionType[] TIPOS = {PotionType.WATER, PotionType.REGEN, PotionType.SPEED,
			PotionType.FIRE_RESISTANCE, PotionType.POISON, PotionType.INSTANT_HEAL, PotionType.NIGHT_VISION,
			null, PotionType.WEAKNESS, PotionType.STRENGTH, PotionType.SLOWNESS, PotionType.JUMP,
			PotionType.INSTANT_DAMAGE, PotionType.WATER_BREATHING, PotionType.INVISIBILITY, null};
	
	public PotionType getPotionType(int data){
		PotionType tipo = TIPOS[data & 15];
		if(tipo == null){
			return PotionType.UNCRAFTABLE;
		}
		if(tipo == PotionType.WATER){
			// Without an effect, the base potions: 16 awkward, 32 thick, 64 mundane.
			if((data & 16) != 0){
				return PotionType.AWKWARD;
			}
			if((data & 32) != 0){
				return PotionType.THICK;
			}
			if((data & 64) != 0){
				return PotionType.MUNDANE;
			}
		}
		return tipo;
	}
	public boolean getUpgraded(int data){
		return (data & 15) != 0 && (data & 32) != 0;
	}
	public int getPocionId(ItemStack item){
		return getData(item, 8192);
	}
	public int getPocionIdSplash(ItemStack item){
		return getData(item, 16384);
	}
	public int getPocionIdPersistance(ItemStack item){
		return getData(item, 16384);
	}
	
	private int getData(ItemStack item, int base){
		PotionData potionData = ((PotionMeta)item.getItemMeta()).getBasePotionData();
		PotionType tipo = potionData.getType();
		switch(tipo){
		case AWKWARD:
			return base+16;
		case THICK:
			return base+32;
		case MUNDANE:
			return base+64;
		default:
			break;
		}
		int data = base;
		for(int i = 1; i < TIPOS.length; i++){
			if(TIPOS[i] == tipo){
				data += i;
			}
		}
		if(potionData.isUpgraded()){
			data += 32;
		}
		if(potionData.isExtended()){
			data += 64;
		}
		return data;
	}
}
