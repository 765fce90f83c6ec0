/*
 * Builds a generator item for an online player from one type's settings in the generators config
 * and adds it to that player's inventory. The arguments are checked in order: argument count, then
 * the player, then the amount, then whether the type exists. Only after all four pass are the
 * item's material, name and lore read from that type's material, output and rate keys.
 */
package com.generator.commands;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Give extends SubCommand
{

	private generator plugin = generator.getInstance();
	
	public static FileConfiguration config = ConfigManager.getConfig("generators").configuration;
	
	@Override
	public void onCommand(Player player, String[] args) 
	{
		
		//if the command is invalid
		if(args.length < 3 || args.length > 4)
		{
			Utils.sendMessage(player, MessageUtils.PREFIX + " " + "&cUsage /gen give <generator> <player> <amount>");
			return;
		}
		
		//Check if player is online
		if(Bukkit.getPlayerExact(args[2]) == null)
		{
			Utils.sendMessage(player, MessageUtils.INAVLID_PLAYER);
			return;
		}
		
		List<String> Generators = config.getStringList("Generators.Types");
		
		// Every stored name is uppercased, and so is the typed name, so the contains check below
		// matches regardless of case. This copy is only used here and is never written back to the
		// config.
		for(int i = 0; i < Generators.size(); i++)
		{
			Generators.set(i, Generators.get(i).toUpperCase());
		}
		
		String type = args[1].toUpperCase();
		
		Player target = Bukkit.getPlayer(args[2]);
		
		// The amount defaults to one when no fourth argument is given. A non-numeric fourth
		// argument stops the command with an error message before any item is built.
		int amount = 1;
		
		if(args.length == 4)
		{
			try
			{
				amount = Integer.parseInt(args[3]);
			}
			catch(Throwable e)
			{
				Utils.sendMessage(player, MessageUtils.INVALID_AMOUNT.replace("%AMOUNT%", args[3]));
				return;
			}
		}
		
		System.out.println(type);
		
		if(!Generators.contains(type))
		{
			Utils.sendMessage(player, MessageUtils.INVALID_GENERATOR);
			return;
		}
		
		// For type DIAMOND with rate 10, the item is named Diamond Generator and its lore shows
		// the rate as 1000, because two zeros are appended to the stored value. Material.valueOf
		// needs the stored material to be an exact enum constant name.
		System.out.println(type);
		
		//Get the generator item from material added to the config
		ItemStack generator = new ItemStack(Material.valueOf(config.getString("Generators." + type + ".material")));
		
		//Get the item stack's meta
		ItemMeta meta = generator.getItemMeta();
		
		//Set the display name for the item
		meta.setDisplayName(Utils.getMessage("&b&n" 
		+ type.toLowerCase().substring(0,1).toUpperCase() + type.toLowerCase().substring(1) 
		+ " Generator"));
		
		//Set the lore for the item
		meta.setLore(Arrays.asList(
				
				
				Utils.getMessage("&7Generator: &b" + type),
				Utils.getMessage("&7Spawns: &b" + 
				config.getString("Generators." + type + ".output").toLowerCase() + "s"),
				Utils.getMessage("&7Rate: &b" + 
						config.getString("Generators." + type + ".rate") + "00&7(&3ms&7)")
				
				
				));

		
		//Set the items metadata
		generator.setItemMeta(meta);
		
		// With three arguments the stack keeps its default size of one. With four, the parsed
		// amount is applied only when it is positive, so zero or a negative amount gives nothing
		// and sends no message.
		if(args.length == 3)
		{		
			//Give the player the generator
			target.getInventory().addItem(generator);
			
			//Send a success message to the admin for issuing the command
			Utils.sendMessage(player,MessageUtils.GENERATOR_GIVEN.replace("%GENERATOR%",
					type.toLowerCase().substring(0,1).toUpperCase() + type.toLowerCase().substring(1))
					.replace("%AMOUNT%", "1"));
		}
		else
		{
			if(amount > 0)
			{
				generator.setAmount(amount);
				
				target.getInventory().addItem(generator);
				
				Utils.sendMessage(player,MessageUtils.GENERATOR_GIVEN.replace("%GENERATOR%",
						type.toLowerCase().substring(0,1).toUpperCase() + type.toLowerCase().substring(1))
						.replace("%AMOUNT%", args[3]));
			}
		}
		
	}
	 
	@Override
	public String name() {
		return plugin.CommandManager.give;
	}

	@Override
	public String info()
	{
		return "gives a user a generator";
	}

	@Override
	public String[] aliases() {
		
		return new String[]{};
	}

	@Override
	public String permission() {
		
		return MessageUtils.GIVE;
	}
}
