package com.generator.commands;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Subcommand that drops a generator type from the list and clears its whole section.
 */
public class Delete extends SubCommand
{
private generator plugin = generator.getInstance();
	
	public static FileConfiguration config = ConfigManager.getConfig("generators").configuration;
	
	@Override
	public void onCommand(Player player, String[] args) 
	{
		
		//If the command is invalid
		if(args.length != 2)
		{
			// args[0] is the subcommand itself, so exactly one name is expected.
			Utils.sendMessage(player, MessageUtils.PREFIX + " " + "&cUsage /gen delete <name>");
			return;	
		}
		
		// Empty when the path is missing, so every name is then reported as not existing.
		List<String> Generators = config.getStringList("Generators.Types");
		
		//Loop through generator types
		for(int i = 0; i < Generators.size(); i++)
		{
			//If the player inputted a generator that exists
			if(Generators.get(i).equalsIgnoreCase(args[1].toUpperCase()))
			{
				
				//Remove generator name from the generator list 
				Generators.remove(args[1].toUpperCase());
				
				//Add an update to the list in the config
				config.set("Generators.Types", Generators);
				
				//Remove generator from config
				config.set("Generators." + args[1].toUpperCase(), null);
				
				//Save the config
				ConfigManager.getConfig("generators").save(generator.instance);
				
				//Send a success message to the player 
				Utils.sendMessage(player, MessageUtils.GENERATOR_DELETED.replace("%GENERATOR%", args[1]));
				// Returning here matters because the list has just shrunk, so the index loop must
				// not continue over it.
				return;
			}
		}
		
		//Generator doesn't exist if this line is reached
		Utils.sendMessage(player, MessageUtils.GENERATOR_NOT_EXIST.replace("%GENERATOR%", args[1]));
		
	}
	
	@Override
	public String name() {
		return plugin.CommandManager.delete;
	}

	@Override
	public String info()
	{
		return "delete a generator";
	}

	@Override
	public String[] aliases() {
		
		return new String[]{};
	}

	@Override
	public String permission() {
		
		return MessageUtils.DELETE;
	}
}
