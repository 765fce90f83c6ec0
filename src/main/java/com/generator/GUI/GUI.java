/*
 * Base for chest-style menus shown to one player, each menu subclass supplying title, size,
 * permission, sound and click rules. The constructor registers the instance as an event listener
 * and creates its inventory once. open() plays the sound, lets the subclass fill the inventory
 * through Contents, then shows it. The setModule and addExtItems helpers build named, lored items
 * from a chosen config file, with keys prefixed by the lower-cased id, and drop them into
 * configured slots.
 */
package com.generator.GUI;

import com.generator.Utils.MessageUtils;
import com.generator.Utils.Utils;
import com.generator.config.ConfigManager;
import com.generator.main.generator;
import com.generator.protocol.ID;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class GUI implements Listener{

	/**
	 * The viewer this menu belongs to; messages, the open sound and ON_OPEN commands go to this
	 * player, while target only supplies the %PLAYER% name.
	 */
	Player player;
	/**
	 * Created once in the constructor and reused by every open() call, so slots set earlier keep
	 * their items unless Contents overwrites them.
	 */
	Inventory inv;
	
	/**
	 * size() and name() run here, during superclass construction, so subclass fields are not yet
	 * assigned and these methods should return constants; Bukkit requires the size to be a
	 * multiple of 9.
	 */
	public GUI(Player p){
		this.player = p;
		generator.instance.getServer().getPluginManager().registerEvents(this, generator.instance);
		inv = Bukkit.createInventory(null, size(), name());

	}
	
	public abstract String name();
	public abstract String permission();
	
	
	public abstract int size();
	public abstract Sound sound();
	public abstract float soundLevel();
	public abstract boolean canTakeItems();
	
	public abstract void onClickInventory(InventoryClickEvent e);
	public abstract void onOpenInventory(InventoryOpenEvent e);
	public abstract void onCloseInventory(InventoryCloseEvent e);
	public abstract void Contents(Inventory inv);

	@EventHandler
	public void onOpen(InventoryOpenEvent e){
		if(!e.getPlayer().hasPermission(permission())){
			Utils.sendMessage(player, MessageUtils.INAVLID_PERMISSION);
			e.setCancelled(true);
			return;
		}
		onOpenInventory(e);
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent e){
		onCloseInventory(e);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		e.setCancelled(!canTakeItems());
		if(e.getCurrentItem() == null){return;}
		onClickInventory(e);
	}
	
	
	
	
	@SuppressWarnings("deprecation")
	public void setModule(String name, Material mat, String config, ID id, Player target){

		//file
		FileConfiguration file = ConfigManager.getConfig(config).configuration;
		
		
		//default
		String defaults = id.toString().toLowerCase() + "." + name + ".";
		
		
				ItemStack item = new ItemStack(mat);
				
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(Utils.getMessage(file.getString(defaults + "name")
							.replace("%PLAYER%", target.getName())));
					List<String> lists = new ArrayList<String>();
					for(int i =0;i<file.getStringList(defaults + "lore").size();i++){
					lists.add(Utils.getMessage(file.getStringList(defaults + "lore").get(i))
							.replace("%PLAYER%", target.getName())
							);
					}
					meta.setLore(lists);
				item.setItemMeta(meta);
				
			// getInt gives 0 for a missing location, so such an item lands in the first slot, and
			// a later item with the same slot replaces it.
			inv.setItem(file.getInt(defaults + "location"), item);
		
		// chat sends the text as the viewer, and Bukkit runs it as a command when it begins with a
		// slash.
		if(file.getString(defaults+"command_ON_OPEN")!=null){
			player.chat(file.getString(defaults+"command_ON_OPEN"));
		}
		
	}
	
	/**
	 * Builds one item per name listed in '<id>.custom_block_place.fields', each name being a
	 * subsection holding material, enchanted, name, lore and location. Material.valueOf throws on
	 * an unknown material name, ending the loop with earlier items already placed.
	 */
	public void addExtItems(String config, ID id, Player target){
		
		FileConfiguration file = ConfigManager.getConfig(config).configuration;
		
		//default
		String defaults = id.toString().toLowerCase() + ".";
		
		for(int k = 0;k<file.getStringList(defaults+"custom_block_place.fields").size();k++){
		System.out.println(file.getString(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".material"));
			ItemStack item = new ItemStack(Material.valueOf(file.getString(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".material")));
		
		ItemMeta meta = item.getItemMeta();
		
		// The literal text "null" means no enchantment, but the key itself must be present; the
		// enchantment is added at level 1 with the level limit ignored.
		if(!file.getString(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".enchanted").equals("null")){
			meta.addEnchant(Enchantment.getByName(file.getString(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".enchanted")), 1, true);
		}
		
		meta.setDisplayName(Utils.getMessage(file.getString(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".name")
				.replace("%PLAYER%", target.getName())));
		
		List<String> lists = new ArrayList<String>();
		for(int i =0;i<file.getStringList(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".lore").size();i++){
			
		lists.add(Utils.getMessage(file.getStringList(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".lore").get(i)).replace("%PLAYER%", target.getName())
				);		
		}
		meta.setLore(lists);
		
		
		item.setItemMeta(meta);
		
		
		
		inv.setItem(file.getInt(defaults+"custom_block_place."+file.getStringList(defaults+"custom_block_place.fields").get(k)+".location"), item);
		}	
	}
	
	
	/**
	 * Places indexed entries 0 up to custom_block_place.size minus 1 under '<id>.<name>.', reading
	 * capitalised Material and Enchanted keys, each entry with its own optional command; a missing
	 * size reads as 0 and places none. The given stack is then decorated in place, since it is
	 * assigned rather than copied, and set at the module's own location.
	 */
	public void setModule(String name, ItemStack mat,String config, ID id, Player target){
		
		//file
		FileConfiguration file = ConfigManager.getConfig(config).configuration;
				
		//default
		String defaults = id.toString().toLowerCase() + "." + name + ".";
		
		
				for(int k = 0;k<file.getInt(defaults + "custom_block_place.size");k++){
				ItemStack item = new ItemStack(Material.valueOf(file.getString(defaults + "custom_block_place."+k+".Material")));
				
				ItemMeta meta = item.getItemMeta();
				
				if(!file.getString(defaults + "custom_block_place."+k+".Enchanted").equals("null")){
					meta.addEnchant(Enchantment.getByName(file.getString(defaults + "custom_block_place."+k+".Enchanted")), 1, true);
				}
				
				meta.setDisplayName(Utils.getMessage(file.getString(defaults + "custom_block_place."+k+".name")
						.replace("%PLAYER%", target.getName())));
				
				List<String> lists = new ArrayList<String>();
				for(int i =0;i<file.getStringList(defaults + "custom_block_place."+k+".lore").size();i++){
				lists.add(Utils.getMessage(file.getStringList(defaults + "custom_block_place."+k+".lore").get(i))
						.replace("%PLAYER%", target.getName()));
				}
				meta.setLore(lists);
				
				
				item.setItemMeta(meta);
				
				inv.setItem(file.getInt(defaults + "custom_block_place."+k+".location"), item);

				if(file.getString(defaults + "custom_block_place."+k+".command_ON_OPEN") != null){
					player.chat(file.getString(defaults + "custom_block_place."+k+".command_ON_OPEN"));
				}
			}
				{
					ItemStack item = mat;
				
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(Utils.getMessage(file.getString(defaults + "name")
							.replace("%PLAYER%", target.getName())));
					List<String> lists = new ArrayList<String>();
					for(int i =0;i<file.getStringList(defaults + "lore").size();i++){
					lists.add(Utils.getMessage(file.getStringList(defaults + "lore").get(i)
							.replace("%PLAYER%", target.getName())
							));
					}
					meta.setLore(lists);
				item.setItemMeta(meta);
				
			inv.setItem(file.getInt(defaults + "location"), item);
		}
		// Runs after every indexed entry's command, so the module's own command is sent last.
		if(file.getString(defaults+"command_ON_OPEN")!=null){
			player.chat(file.getString(defaults+"command_ON_OPEN"));
		}
		
	}
	/**
	 * Contents fills inv before openInventory so the items are present when the view appears;
	 * soundLevel() serves as both volume and pitch.
	 */
	public void open(){
		player.getWorld().playSound(player.getLocation(), sound(), soundLevel(), soundLevel());
		Contents(inv);
		player.openInventory(inv);
	}
	/**
	 * Writes one slot of the shared inventory, replacing whatever item was there.
	 */
	public void addItem(int i , ItemStack item){
		inv.setItem(i, item);
	}
}
