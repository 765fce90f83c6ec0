// Stand-in for the Bukkit server API: a console server with one world that loads the plug-in that plugin.yml names.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private static final String USAGE = "usage: join <player> | op <player> | perm <player> <node> | chat <player> <text>"
			+ " | place <player> <x> <y> <z> | break <player> <x> <y> <z> | tick [n] | inv <player> | open <player> | stop";
	/**
	 * Only one world exists, named world; getWorld gives null for any other name, so a generator
	 * saved in another world finds no world.
	 */
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	public Server() {
		Bukkit.setServer(this);
	}

	// creates the main class of plugin.yml, with the data folder pluginsFolder/<name>, and enables it
	public JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		FileConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")), description);
		plugin.onEnable();
		System.out.println("enabled " + description.getString("name") + " " + description.getString("version"));
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayer(String name) {
		// Matches only the whole name, with case ignored, whereas Bukkit's getPlayer also accepts
		// a name's beginning.
		return players.get(name.toLowerCase());
	}

	public Player join(String name) {
		Player player = new Player(name, new Location(world, 0.5, 64, 0.5));
		players.put(name.toLowerCase(), player);
		System.out.println(name + " joined");
		return player;
	}

	// the first word names the command, the rest are its arguments
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// Nothing is shown when the executor returns false, whereas Bukkit's PluginCommand
			// then sends the usage from plugin.yml.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// places the item in the player's first slot, unless a listener cancels it
	public void place(Player player, int x, int y, int z) {
		// The item always comes from slot 0 rather than the held slot, and one of it is used only
		// if no listener cancels.
		ItemStack item = player.getInventory().getItem(0);
		if (item == null) {
			System.out.println(player.getName() + " has nothing to place");
			return;
		}
		Block block = player.getWorld().getBlockAt(x, y, z);
		BlockPlaceEvent event = new BlockPlaceEvent(block, item, player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("place cancelled");
			return;
		}
		block.setType(item.getType());
		item.setAmount(item.getAmount() - 1);
		if (item.getAmount() == 0) {
			player.getInventory().setItem(0, null);
		}
		System.out.println(player.getName() + " placed " + block.getType() + " at " + block.getLocation());
	}

	public void breakBlock(Player player, int x, int y, int z) {
		Block block = player.getWorld().getBlockAt(x, y, z);
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("break cancelled");
			return;
		}
		System.out.println(player.getName() + " broke " + block.getType() + " at " + block.getLocation());
		block.setType(Material.AIR);
	}

	// runs one console line; false where it is no known command or names no online player
	boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? getPlayer(words[1]) : null;
		if (words[0].equals("tick") && words.length < 3) {
			for (int i = words.length == 2 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
				scheduler.tick();
			}
		} else if (words[0].equals("join") && words.length == 2) {
			join(words[1]);
		} else if (player == null) {
			return false;
		} else if (words[0].equals("op") && words.length == 2) {
			player.setOp(true);
			System.out.println(player.getName() + " is an operator");
		} else if (words[0].equals("perm") && words.length == 3) {
			player.addPermission(words[2]);
			System.out.println(player.getName() + " has " + words[2]);
		} else if (words[0].equals("chat") && words.length > 2) {
			player.chat(line.trim().split("\\s+", 3)[2]);
		} else if (words[0].equals("place") && words.length == 5) {
			place(player, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
		} else if (words[0].equals("break") && words.length == 5) {
			breakBlock(player, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
		} else if (words[0].equals("inv") && words.length == 2) {
			Inventory inventory = player.getInventory();
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) != null) {
					System.out.println("slot " + slot + ": " + inventory.getItem(slot).toString().replaceAll("\u00a7.", ""));
				}
			}
		} else if (words[0].equals("open") && words.length == 2) {
			player.openInventory(Bukkit.createInventory(null, 27, "Chest"));
		} else {
			return false;
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!server.console(line)) {
					System.out.println(USAGE);
				}
			} catch (NumberFormatException e) {
				System.out.println(USAGE);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.plugin.onDisable();
		System.out.println("stopped");
	}
}
