// Stand-in for the Bukkit server API: a world of blocks at whole coordinates, AIR where none stands.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<String> drops = new ArrayList<String>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	/**
	 * Only records and prints the drop, unlike Bukkit, whose dropItem spawns an Item entity and
	 * returns it.
	 */
	public void dropItem(Location location, ItemStack item) {
		String drop = item.getAmount() + " " + item.getType() + " at " + location;
		drops.add(drop);
		System.out.println("dropped " + drop);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location);
	}
}
