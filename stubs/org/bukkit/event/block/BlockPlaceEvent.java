// Stand-in for the Bukkit server API: a player places the item in hand as a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
	private final Block block;
	private final ItemStack itemInHand;
	private final Player player;

	public BlockPlaceEvent(Block block, ItemStack itemInHand, Player player) {
		this.block = block;
		this.itemInHand = itemInHand;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public Player getPlayer() {
		return player;
	}
}
