package com.generator.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Utils {

	// Turns '&' colour codes into the '\u00a7' codes that the game shows
	public static String getMessage(String message) {
		return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

	public static void sendMessage(Player player, String message) {
		player.sendMessage(getMessage(message));
	}

	public static void sendConsoleMessage(String message) {
		// This writes to standard output, not through a plug-in logger.
		System.out.println(getMessage(message));
	}

	// The names of all materials: those a generator may be made of or spawn
	public static List<String> mats() {
		List<String> mats = new ArrayList<String>();
		for (Material mat : Material.values()) {
			// These are the enum constant names, always upper case.
			mats.add(mat.name());
		}
		return mats;
	}

}
