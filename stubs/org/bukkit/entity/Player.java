// Stand-in for the Bukkit server API: an online player; the console prints what it is told and what is done to it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private Vector velocity = new Vector(0, 0, 0);
	public final List<String> messages = new ArrayList<String>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	// as an offline-mode server derives it from the name
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Player getPlayer() {
		return this;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	// an op has every permission
	public boolean hasPermission(String node) {
		// Bukkit denies an op any node whose default is false or not-op unless it is set; here an
		// op has them all.
		return op || permissions.contains(node);
	}

	// a line that starts with "/" runs that command, as the chat box does
	public void chat(String text) {
		if (text.startsWith("/")) {
			Bukkit.getServer().dispatch(this, text.substring(1));
		} else {
			System.out.println("<" + name + "> " + text);
		}
	}

	public void openInventory(Inventory opened) {
		// Only fires the event and prints; nothing opens and no view is returned, unlike Bukkit.
		InventoryOpenEvent event = new InventoryOpenEvent(this);
		Bukkit.getServer().getPluginManager().callEvent(event);
		System.out.println(event.isCancelled() ? "opening " + opened.getTitle() + " cancelled" : name + " opened " + opened.getTitle());
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		System.out.println(name + "'s velocity set to " + velocity);
	}

	/**
	 * Always false here, whatever the player does.
	 */
	public boolean isFlying() {
		return false;
	}

	public boolean isInsideVehicle() {
		return false;
	}

	public boolean isDead() {
		return false;
	}
}
