// Stand-in for Bukkit 1.12's org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event implements Cancellable {
	final Player player;
	final Action action;
	final Block block;
	boolean cancelled;
	public PlayerInteractEvent(Player player, Action action, Block block){
		this.player = player;
		this.action = action;
		this.block = block;
	}
	public Player getPlayer(){
		return player;
	}
	public Action getAction(){
		return action;
	}
	public Block getClickedBlock(){
		return block;
	}
	/**
	 * A plain flag, where Bukkit ties cancelling to denying both block and item use.
	 */
	public boolean isCancelled(){
		return cancelled;
	}
	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
