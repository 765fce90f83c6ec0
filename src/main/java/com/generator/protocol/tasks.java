/*
 * A repeating sync task reads each listed generator's world, coordinates and type from the
 * location config. It then looks up that type's rate and output material in the generators config.
 * It drops one item above the generator when the shared tick counter matches the rate. Both
 * configs are read on every run.
 */
package com.generator.protocol;

import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class tasks
{

	/**
	 * Initialised at class load, which first happens at new tasks() in onEnable, after
	 * ConfigManager.setup has run.
	 */
	public static FileConfiguration		locations	= ConfigManager.getConfig("location").configuration;
	public static FileConfiguration		generators	= ConfigManager.getConfig("generators").configuration;
	HashMap<String, Integer>	delay		= new HashMap<String, Integer>();

	public tasks()
	{
		List<String> list = locations.getStringList("Generators.Types");
		ArrayList<String> nums = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++)
			{
				String type = locations.getString("Generators." + list.get(i) + ".generator");
				nums.add(generators.getString("Generators." + type + ".rate"));
			}
		Bukkit.getScheduler().scheduleSyncRepeatingTask(generator.instance, new Runnable() {
			// Shared by all generators; it counts runs while the type list is non-empty and resets
			// to 0 once it is empty.
			int ticks = 1;

			public void run()
			{
				List<String> list = locations.getStringList("Generators.Types");


				if (!list.isEmpty())
					{
						for (int i = 0; i < list.size(); i++)
							{
								String type = locations.getString("Generators." + list.get(i) + ".generator");
								// A missing rate yields getInt's default of 0, and the modulo
								// below then throws ArithmeticException.
								int delay = generators.getInt("Generators." + type + ".rate");
								// fires on the first tick and then every "delay" ticks
								if (ticks % delay == 1 % delay)
									{
										World world = Bukkit.getWorld(locations.getString("Generators." + list.get(i) + ".world"));
										Double x = locations.getDoubleList("Generators." + list.get(i) + ".location").get(0);
										Double y = locations.getDoubleList("Generators." + list.get(i) + ".location").get(1);
										Double z = locations.getDoubleList("Generators." + list.get(i) + ".location").get(2);

										// Material.valueOf throws IllegalArgumentException unless
										// the output string exactly matches an enum constant name.
										ItemStack item = new ItemStack(Material.valueOf(generators.getString("Generators." + type + ".output")));
										Location loc = new Location(world, x, y, z);

										// Unknown or unloaded worlds are skipped; the item lands
										// one block above the stored point.
										if (world != null)
											world.dropItem(loc.add(0, 1, 0), item);
									}

							}
						ticks++;
					}
				else
					{
						ticks = 0;
					}
			}
		}, 0l, 0l);

	}

	/**
	 * Folds the pairwise LCM over the parsed strings from left to right.
	 */
	static int findLCM(String[] arr)
	{
		int result = Integer.parseInt(arr[0]);
		for (int i = 1; i < arr.length; i++)
			{
				result = findLCM(result, Integer.parseInt(arr[i]));
			}
		return result;
	}

	/**
	 * Steps through multiples of the larger value until one divides by the smaller; for 4 and 6, 6
	 * fails and 12 passes, giving 12.
	 */
	static int findLCM(int a, int b)
	{
		int lcm = 1;
		// finding the max of the 2numbers
		int max = (a > b) ? a : b;
		// finding the min of the 2numbers
		int min = (a > b) ? b : a;
		for (int i = 1; i < max; i++)
			{
				int x = max * i;
				if (x % min == 0)
					{
						lcm = x;
						break;
					}
			}
		return lcm;
	}


}
