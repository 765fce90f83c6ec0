/*
 * Static Bukkit helpers that classify a player's surroundings by sampling blocks at fixed offsets
 * from their current location, plus a reflective ping read and a set-back that teleports the
 * player to where they stand. No state is kept between calls, and each probe re-reads the player's
 * location.
 */
package com.generator.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CheckUtils {

	/**
	 * Samples six blocks one level above the feet at the +X, +Z, +X+Z, -X, -Z and -X-Z neighbours,
	 * and returns true as soon as any of them is not AIR.
	 */
	public static boolean isNearBlock(Player p) {
		if (p.getLocation().add(1.0D, 1.0D, 0.0D).getBlock().getType() == Material.AIR
				&& p.getLocation().add(0.0D, 1.0D, 1.0D).getBlock().getType() == Material.AIR
				&& p.getLocation().add(1.0D, 1.0D, 1.0D).getBlock().getType() == Material.AIR
				&& p.getLocation().add(-1.0D, 1.0D, 0.0D).getBlock().getType() == Material.AIR
				&& p.getLocation().add(0.0D, 1.0D, -1.0D).getBlock().getType() == Material.AIR
				&& p.getLocation().add(-1.0D, 1.0D, -1.0D).getBlock().getType() == Material.AIR) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns false only when all five sample points below the player are liquid; a single
	 * non-liquid sample makes it true.
	 */
	public static boolean isOnEdge(Player p) {
		if (p.getLocation().add(-0.1D, -1D, 0D).getBlock().isLiquid()
				&& p.getLocation().add(0D, -1D, -0.1D).getBlock().isLiquid()
				&& p.getLocation().add(-0.1D, -1D, -0.1D).getBlock().isLiquid()
				&& p.getLocation().add(0D, -0.1D, 0D).getBlock().isLiquid()
				&& p.getLocation().add(0D, -0.5D, 0D).getBlock().isLiquid()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true only when all six blocks one level below the neighbouring offsets are liquid,
	 * and isLiquid counts lava as well as water.
	 */
	public static boolean isNearWater(Player p) {
		if (p.getPlayer().getLocation().add(1.0D, -1.0D, 0.0D).getBlock().isLiquid()
				&& p.getPlayer().getLocation().add(0.0D, -1.0D, 1.0D).getBlock().isLiquid()
				&& p.getPlayer().getLocation().add(1.0D, -1.0D, 1.0D).getBlock().isLiquid()
				&& p.getPlayer().getLocation().add(-1.0D, -1.0D, 0.0D).getBlock().isLiquid()
				&& p.getPlayer().getLocation().add(0.0D, -1.0D, -1.0D).getBlock().isLiquid()
				&& p.getPlayer().getLocation().add(-1.0D, -1.0D, -1.0D).getBlock().isLiquid()) {

			return true;
		} else {
			return false;
		}
	}

	// Reads the "ping" field of the server-side player handle via reflection
	public static int ping(Player p) throws Exception {
		Object nmsPlayer = getNmsPlayer(p);
		// The field value comes back as an Object, so it goes through toString and parseInt.
		// getDeclaredField does not search superclasses, so this throws if the handle class itself
		// does not declare "ping".
		return Integer.parseInt(getFieldValue(nmsPlayer, "ping").toString());
	}

	public static Object getNmsPlayer(Player p) throws Exception {
		// The method is looked up by name at runtime, so this throws NoSuchMethodException if the
		// runtime Player class has no public getHandle.
		Method getHandle = p.getClass().getMethod("getHandle");
		return getHandle.invoke(p);
	}

	public static Object getFieldValue(Object instance, String fieldName) throws Exception {
		Field field = instance.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		return field.get(instance);
	}

	public static boolean isInWater(Player p) {
		// Since && binds tighter than ||, this is false for AIR at the feet, or for a solid block
		// with no liquid below it; any other block, such as water, gives true.
		if (p.getLocation().getBlock().getType().isSolid()
				&& !p.getLocation().getBlock().getRelative(BlockFace.DOWN).isLiquid()
				|| p.getLocation().getBlock().getType().equals(Material.AIR)) {
			return false;
		} else {
			return true;
		}

	}

	public static boolean isOnGround(Player p) {
		// True if any of the four points half a block down, shifted toward -X and/or -Z, is solid.
		if (!p.getLocation().add(0.0D, -0.5D, 0.0D).getBlock().getType().isSolid()
				&& !p.getLocation().add(-0.5D, -0.5D, 0.0D).getBlock().getType().isSolid()
				&& !p.getLocation().add(-0.5D, -0.5D, -0.5D).getBlock().getType().isSolid()
				&& !p.getLocation().add(0.0D, -0.5D, -0.5D).getBlock().getType().isSolid()) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isMaterialGlideable(Material mat) {
		switch (mat) {
		case WATER:
		case STATIONARY_WATER:
		case LAVA:
		case STATIONARY_LAVA:
		case LADDER:
		case VINE:
			return true;
		default:
			return false;
		}
	}

	public static boolean canBypassMove(Player p) {
		// True if the player is flying, riding a vehicle, or dead.
		if (!p.isFlying() && !p.isInsideVehicle() && !p.isDead())
			return false;

		return true;
	}

	public static void setBack(Player p) {
		// Players holding siege.bypass are never teleported.
		if (!p.hasPermission("siege.bypass"))
			p.teleport(p.getLocation());
	}

	public static boolean isOnBlock(Player player) {
		// Only AIR and liquids fail this check, so non-solid blocks still count as being on a
		// block.
		if (player.getLocation().add(0D, -0.5D, 0D).getBlock().getType() != Material.AIR
				&& !player.getLocation().add(0D, -0.5D, 0D).getBlock().isLiquid()) {
			return true;
		}
		return false;
	}

}
