/*
 * Routes each /gen command from a player to one of the registered sub commands, matched by name or
 * alias with case ignored. setup must run before any command arrives, because it fills the list
 * and makes this object the executor of the gen command. Console senders are refused. A bare /gen
 * lists the sub commands. An unknown name or a missing permission gets a message and runs nothing.
 */
package com.generator.commands;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.main.generator;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor
{
	
	public String create = "create";
	public String delete = "delete";
	public String give = "give";
	public String set = "set";
	
	/**
	 * The registration order is both the order of the help listing and the order of the name
	 * lookup, so an alias shared by two sub commands goes to the earlier one.
	 */
	private ArrayList<SubCommand> commands = new ArrayList<SubCommand>();
	
	public void setup()
	{
		commands.add(new Create());
		commands.add(new Delete());
		commands.add(new Give());
		commands.add(new Set());
		
		generator.getInstance().getCommand("gen").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		
		//Only players use generator commands
		if(!(sender instanceof Player))
		{
			// Returning false tells Bukkit to answer with the command's usage from plugin.yml.
			return false;
		}
		Player player = (Player) sender;
		
		//A bare /gen lists the sub commands
		if(args.length == 0)
		{
			if(!player.hasPermission(MessageUtils.DEFAULT))
			{
				Utils.sendMessage(player, MessageUtils.INAVLID_PERMISSION);
				return true;
			}
			for(SubCommand sub : commands)
			{
				Utils.sendMessage(player, MessageUtils.PREFIX + " " + "&b/gen " + sub.name() + " &7- " + sub.info());
			}
			return true;
		}
		
		SubCommand sub = get(args[0]);
		
		//If the sub command doesn't exist
		if(sub == null)
		{
			Utils.sendMessage(player, MessageUtils.INVALID_SYNTEX);
			return true;
		}
		
		if(!player.hasPermission(sub.permission()))
		{
			Utils.sendMessage(player, MessageUtils.INAVLID_PERMISSION);
			return true;
		}
		
		// The whole args array is passed on with the sub command's name still at args[0], so each
		// sub command counts its own arguments from index 1.
		sub.onCommand(player, args);
		return true;
	}
	
	//Find a sub command by its name or one of its aliases
	private SubCommand get(String name)
	{
		for(SubCommand sub : commands)
		{
			if(sub.name().equalsIgnoreCase(name))
			{
				return sub;
			}
			for(String alias : sub.aliases())
			{
				if(alias.equalsIgnoreCase(name))
				{
					return sub;
				}
			}
		}
		return null;
	}
}
