/*
 * Changes one setting of an existing generator type in the generators config and saves the file.
 * The type is matched after uppercasing both the stored Generators.Types list and the argument.
 * The flag argument then picks which key under Generators.<TYPE> is written: material and output
 * must appear in Utils.mats(), and rate must parse as an int. Each accepted change is saved before
 * success is reported, and each rejection sends a message without writing anything.
 */
package com.generator.commands;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Set extends SubCommand
{
	private generator plugin = generator.getInstance();
	
	public static FileConfiguration config = ConfigManager.getConfig("generators").configuration;
	
	@Override
	public void onCommand(Player player, String[] args) 
	{
		
		//if the command is invalid (a value is required)
		if(args.length != 4)
		{
			Utils.sendMessage(player, MessageUtils.PREFIX + " " + "&cUsage /gen set <generator> <flag> <value>");
			return;		
		}
		
		List<String> Generators = config.getStringList("Generators.Types");
		
		//set all the generators to uppercase
		for(int i = 0; i < Generators.size(); i++)
		{
			// This uppercased copy serves only the existence check and is not saved back.
			Generators.set(i, Generators.get(i).toUpperCase());
		}
		
		//if the generator exists
		if(Generators.contains(args[1].toUpperCase()))
		{
	
			//apply the specified flag
			switch(args[2])
			{
				// The switch compares flags with exact case, so MATERIAL or Rate reaches the
				// default invalid-flags message.
				case "material":
					
					// The list of allowed materials is built first so it can fill the %MATERIALS%
					// placeholder if the value is rejected.
					StringBuilder sb = new StringBuilder();
					
					for(int i = 0; i < Utils.mats().size(); i++)
					{
						sb.append("&c" + Utils.mats().get(i) + "&4, ");
					}
					
					//if the material isn't usable
					if(!Utils.mats().contains(args[3].toUpperCase()))
					{
						Utils.sendMessage(player, MessageUtils.GENERATOR_MATERIAL_INVALID.replace("%GENERATOR%", 
								args[1]).replace("%FLAG%", args[2]).replace("%VALUE%", args[3]).replace("%MATERIALS%", sb.toString()));
						// Returning here leaves the stored material unchanged. Accepted values are
						// saved uppercased, which is the form Give passes to Material.valueOf.
						return;
					}
					
					//Set the material type
					config.set("Generators." + args[1].toUpperCase() + ".material", args[3].toUpperCase());
					
					//Save the config
					ConfigManager.getConfig("generators").save(generator.instance);
					
					//Send success message
					Utils.sendMessage(player, MessageUtils.GENERATOR_SET_SUCCESS.replace("%GENERATOR%",args[1]).
							replace("%FLAG%", args[2]).replace("%VALUE%", args[3]));
					return;
					
				// This branch uses the same check as material but writes the output key, which
				// Give shows lowercased with an s appended in the item's lore.
				case "output":
					
					StringBuilder temp = new StringBuilder();
					
					for(int i = 0; i < Utils.mats().size(); i++)
					{
						temp.append("&c" + Utils.mats().get(i) + "&4, ");
					}
					
					//If the material isn't usable
					if(!Utils.mats().contains(args[3].toUpperCase()))
					{
						Utils.sendMessage(player, MessageUtils.GENERATOR_MATERIAL_INVALID.replace("%GENERATOR%", 
								args[1]).replace("%FLAG%", args[2]).replace("%VALUE%", args[3]).replace("%MATERIALS%", temp.toString()));
						return;
					}
					
					//Set the output type
					config.set("Generators." + args[1].toUpperCase() + ".output", args[3].toUpperCase());
					
					//Save the config
					ConfigManager.getConfig("generators").save(generator.instance);
					
					//Send success message
					Utils.sendMessage(player, MessageUtils.GENERATOR_SET_SUCCESS.replace("%GENERATOR%",args[1]).
							replace("%FLAG%", args[2]).replace("%VALUE%", args[3]));
					return;
				case "rate":
					try
					{
						// Any int is accepted, including zero or a negative number; a value of 5
						// is stored as 5 and shown by Give as 500 ms.
						int amount = Integer.parseInt(args[3]);
						
						//Set the rate 
						config.set("Generators." + args[1].toUpperCase() + ".rate", amount);
						
						//Save the config
						ConfigManager.getConfig("generators").save(generator.instance);
						
						//Send success message
						Utils.sendMessage(player, MessageUtils.GENERATOR_SET_SUCCESS.replace("%GENERATOR%",args[1]).
								replace("%FLAG%", args[2]).replace("%VALUE%", args[3]));
						return;
					}
					catch(Throwable e)
					{
						Utils.sendMessage(player, MessageUtils.INVALID_AMOUNT.replace("%AMOUNT%", args[3]));
					}
					// This is reached only after a parse failure, since success returns inside the
					// try.
					break;
				default:
					
					Utils.sendMessage(player, Utils.getMessage(MessageUtils.PREFIX + " " + "&cInvalid flags; Valid flags are: &4output&c, &4material&c, and &4rate"));
					return;
			}
			
			return;
			
		}
		else
		{
			// The message echoes the raw argument, so the player sees their own casing rather than
			// the stored uppercase name.
			Utils.sendMessage(player, MessageUtils.GENERATOR_NOT_EXIST.replace("%GENERATOR%", args[1]));
			return;
		}
		
		
	}
	
	@Override
	public String name() {
		return plugin.CommandManager.set;
	}

	@Override
	public String info()
	{
		return "sets a generators flags";
	}

	@Override
	public String[] aliases() {
		
		return new String[]{};
	}

	@Override
	public String permission() {
		
		return MessageUtils.SET;
	}
}
