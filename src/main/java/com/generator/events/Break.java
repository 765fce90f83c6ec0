/*
 * Guards placed generators recorded in the location config. When a block at a record's world and
 * coordinates is broken, the record is removed if the breaker owns it or has the break permission,
 * and otherwise the break is cancelled. The static fields are read at class load, so
 * ConfigManager.setup must run first.
 */
package com.generator.events;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Break extends SubEvent {
	public static FileConfiguration generators = ConfigManager.getConfig("generators").configuration;
	public static FileConfiguration locations = ConfigManager.getConfig("location").configuration;

	@Override
	public String name() {
		return "Block check";
	}

	@Override
	public String bypass() {
		return null;
	}

	@Override
	public String info() {
		return null;
	}

	@org.bukkit.event.EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		Block block = e.getBlock();
		int i = 0;
		// Each id here, such as gen0, names a section with a world, a location [x, y, z], the
		// owner UUID, the player name and the generator type.
		List<String> Generators = locations.getStringList("Generators.Types");
		while (i < Generators.size()) {
			World world = Bukkit.getWorld(locations.getString("Generators." + Generators.get(i) + ".world"));
			Double x = locations.getDoubleList("Generators." + Generators.get(i) + ".location").get(0);
			Double y = locations.getDoubleList("Generators." + Generators.get(i) + ".location").get(1);
			Double z = locations.getDoubleList("Generators." + Generators.get(i) + ".location").get(2);
			Location loc = new Location(world, x, y, z);

			// The distance must be exactly 0, which holds because Place stores block coordinates.
			if (block.getLocation().getWorld() != world || block.getLocation().distance(loc) != 0) {
				i++;
				continue;
			}
			if (e.getPlayer().getUniqueId().toString()
					.equals(locations.getString("Generators." + Generators.get(i) + ".owner"))
					|| e.getPlayer().hasPermission(MessageUtils.BREAK_GENERATORS)) {
				Utils.sendMessage(e.getPlayer(), MessageUtils.GENERATOR_BROCKEN
						.replace("%OWNERS%", locations.getString("Generators." + Generators.get(i) + ".player"))
						.replace("%GENERATOR%",locations.getString("Generators." + Generators.get(i) + ".generator").toLowerCase() ));
				
				// Deletes the section and drops its id from the list; e.g. [gen0, gen1] becomes
				// [gen0] when gen1 is broken, and then the loop stops.
				locations.set("Generators." + Generators.get(i), null);
				List<String> items = locations.getStringList("Generators.Types");
				items.remove(Generators.get(i));
				locations.set("Generators.Types", items);
				
				break;
			} else {
				// Anyone else is refused, and the method returns without saving.
				Utils.sendMessage(e.getPlayer(), MessageUtils.INVALID_PLAYER_GEN.replace("%PLAYER%", e.getPlayer().getName()));
				e.setCancelled(true);
				return;
			}

		}

		// Reached after a removal or when nothing matched, so any ordinary block break also
		// rewrites both files.
		ConfigManager.getConfig("generators").save(generator.instance);
		ConfigManager.getConfig("location").save(generator.instance);
	}

	@Override
	public void Movement(PlayerMoveEvent e) {
		
	}

	@Override
	public void Attack(EntityDamageEvent e) {
		
	}

	@Override
	public void PlayerMessage(AsyncPlayerChatEvent e) {
		
	}
}
