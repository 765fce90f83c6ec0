package com.generator.commands;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Subcommand that registers a new generator type with default values and saves the file.
 */
public class Create extends SubCommand
{
	
	private generator plugin = generator.getInstance();
	
	/**
	 * Read once when the class loads. If the "generators" configuration object is later replaced,
	 * this field still points at the old one.
	 */
	public static FileConfiguration config = ConfigManager.getConfig("generators").configuration;
	
	@Override
	public void onCommand(Player player, String[] args) 
	{
		
		//If the command is invalid
		if(args.length != 2)
		{
			// args[0] is the subcommand itself, so exactly one name is expected.
			Utils.sendMessage(player, MessageUtils.PREFIX + " " + "&cUsage /gen create <name>");
			return;	
		}
		
		
		// A missing path yields an empty list. The list is edited and written back whole below.
		List<String> Generators = config.getStringList("Generators.Types");
		
		//Loop through generator types
		for(int i = 0; i < Generators.size(); i++)
		{
			//If the player inputted a generator that already exists
			if(Generators.get(i).equalsIgnoreCase(args[1].toUpperCase()))
			{
				Utils.sendMessage(player, MessageUtils.GENERATOR_EXISTS.replace("%GENERATOR%", args[1]));
				return;
			}
		}
		
		//Add the inputted generator name to the generator list 
		Generators.add(args[1].toUpperCase());
		
		//Add an update to the list in the config
		config.set("Generators.Types", Generators);
		
		//Add under the generator name a section for generator values (material, output, rate)
		config.set("Generators." + args[1].toUpperCase() + ".material", Material.DIRT.toString());
		config.set("Generators." + args[1].toUpperCase() + ".output", Material.DIRT.toString());
		// Give shows the rate with "00" appended as milliseconds, so the default 10 reads as
		// 1000ms.
		config.set("Generators." + args[1].toUpperCase() + ".rate", 10);
		
		//Save the config
		ConfigManager.getConfig("generators").save(generator.instance);
		
		//Send a success message to the player 
		Utils.sendMessage(player, MessageUtils.GENERATOR_CREATED.replace("%GENERATOR%", args[1]));
	
	}
	
	@Override
	public String name() {
		return plugin.CommandManager.create;
	}

	@Override
	public String info()
	{
		return "create a generator";
	}

	@Override
	public String[] aliases() {
		
		return new String[]{};
	}

	@Override
	public String permission() {
		
		return MessageUtils.CREATE;
	}
}
