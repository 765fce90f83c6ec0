/*
 * Records placed generator blocks. When the placed item's lore names a type listed in the
 * generators config, a new id is allocated, and the owner, player name, type, world and
 * coordinates are stored in the location config for Break to read. Both config fields are captured
 * at class load, so ConfigManager.setup must run first.
 */
package com.generator.events;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Place extends SubEvent {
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
	public void onBlockPlace(BlockPlaceEvent e) {

		if (e.getItemInHand().hasItemMeta()) {
			ItemStack item = e.getItemInHand();
			if (item.getItemMeta().hasLore()) {
				List<String> Generators = generators.getStringList("Generators.Types");
				// The type is the first lore line minus its first 15 characters, and it must match
				// a Generators.Types entry exactly, case included.
				String gen = item.getItemMeta().getLore().get(0).substring(15);
				System.out.println(gen);
				if (Generators.contains(gen)) {
					List<String> list = locations.getStringList("Generators.Types");
					// pick the first free id so removed entries never cause a collision
					int index = list.size();
					// E.g. ids [gen0, gen2] give a size of 2; gen2 is taken, so the new id is
					// gen3.
					while (list.contains("gen" + index)) {
						index++;
					}
					final String module = "gen" + index;
					list.add(module);
					double x = e.getBlock().getLocation().getX();
					double y = e.getBlock().getLocation().getY();
					double z = e.getBlock().getLocation().getZ();
					// Block coordinates are stored so that Break's exact-distance check can match
					// them.
					List<Double> location = new ArrayList<Double>();
					location.add(x);
					location.add(y);
					location.add(z);

					locations.set("Generators.Types", list);
					locations.set("Generators." + module + ".owner", e.getPlayer().getUniqueId().toString());
					locations.set("Generators." + module + ".player", e.getPlayer().getName());
					locations.set("Generators." + module + ".generator", gen);
					locations.set("Generators." + module + ".world", e.getPlayer().getWorld().getName());
					locations.set("Generators." + module + ".location", location);

					// Capitalises the type for display, so DIAMOND becomes Diamond.
					Utils.sendMessage(e.getPlayer(), MessageUtils.GENERATOR_PLACED
							.replace("%GENERATOR%",gen.toLowerCase().substring(0, 1).toUpperCase() + gen.toLowerCase().substring(1)));
					// Both configs are written at once, so the new record is on disk immediately.
					ConfigManager.getConfig("generators").save(generator.instance);
					ConfigManager.getConfig("location").save(generator.instance);
				}
			}
		}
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
