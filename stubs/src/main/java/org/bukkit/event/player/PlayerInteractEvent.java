// Stand-in for Bukkit 1.12's org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event implements Cancellable {
	final Player p;final Action a;final Block b;boolean c;
	public PlayerInteractEvent(Player p,Action a,Block b){this.p=p;this.a=a;this.b=b;}
	public Player getPlayer(){return p;}
	public Action getAction(){return a;}
	public Block getClickedBlock(){return b;}
	public boolean isCancelled(){return c;}
	public void setCancelled(boolean v){c=v;}
}
