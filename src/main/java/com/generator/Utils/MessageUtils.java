/*
 * Loads chat messages and permission node strings once, during class initialisation, from the
 * messages and permissions configs. Each value goes through Utils.getMessage and has %PREFIX%
 * replaced by the configured prefix. Static fields initialise in textual order, so the two
 * configuration fields and PREFIX must stay above everything that reads them. The values are
 * final, so later edits to the files are not reflected in these constants.
 */
package com.generator.Utils;

import com.generator.config.ConfigManager;

import org.bukkit.configuration.file.FileConfiguration;

public class MessageUtils extends Utils{
	
	/**
	 * ConfigManager must already hold the messages and permissions configs when this class is
	 * first touched, because the lookup runs during class loading.
	 */
	public static FileConfiguration messages = ConfigManager.getConfig("messages").configuration;
	public static FileConfiguration permissions = ConfigManager.getConfig("permissions").configuration;
	
	private final static String Section = "Messages.";
	private final static String PermissionSection = "Permissions.";
	
	
	
	/**
	 * Computed before the others so each later constant can substitute it; placed below them, it
	 * would still be null when read, and replace would throw.
	 */
	public final static String PREFIX = getMessage(messages.getString(Section + "PREFIX"));
	
	public final static String INVALID_SYNTEX = getMessage(messages.getString(Section + "INVALID_SYNTEX")).replace("%PREFIX%", PREFIX);
	public final static String ERROR = getMessage(messages.getString(Section + "ERROR")).replace("%PREFIX%", PREFIX);
	
	public final static String INAVLID_PERMISSION = getMessage(messages.getString(Section + "INAVLID_PERMISSION")).replace("%PREFIX%", PREFIX);
	public final static String INAVLID_ENTITY = getMessage(messages.getString(Section + "INAVLID_ENTITY")).replace("%PREFIX%", PREFIX);
	public final static String INAVLID_PLAYER = getMessage(messages.getString(Section + "INAVLID_PLAYER")).replace("%PREFIX%", PREFIX);
	
	public final static String INVALID_GENERATOR = getMessage(messages.getString(Section + "INVALID_GENERATOR")).replace("%PREFIX%", PREFIX);
	public final static String GENERATOR_GIVEN = getMessage(messages.getString(Section + "GENERATOR_GIVEN")).replace("%PREFIX%", PREFIX);
	
	public final static String INVALID_AMOUNT = getMessage(messages.getString(Section + "INVALID_AMOUNT")).replace("%PREFIX%", PREFIX);
	
	public final static String GENERATOR_PLACED = getMessage(messages.getString(Section + "GENERATOR_PLACED")).replace("%PREFIX%", PREFIX);
	public final static String GENERATOR_BROCKEN = getMessage(messages.getString(Section + "GENERATOR_BROCKEN")).replace("%PREFIX%", PREFIX);
	
	public final static String GENERATOR_CREATED = getMessage(messages.getString(Section + "GENERATOR_CREATED")).replace("%PREFIX%", PREFIX);
	public final static String GENERATOR_EXISTS = getMessage(messages.getString(Section + "GENERATOR_EXISTS")).replace("%PREFIX%", PREFIX);
	public final static String GENERATOR_DELETED = getMessage(messages.getString(Section + "GENERATOR_DELETED")).replace("%PREFIX%", PREFIX);
	public final static String GENERATOR_NOT_EXIST = getMessage(messages.getString(Section + "GENERATOR_NOT_EXIST")).replace("%PREFIX%", PREFIX);
	
	public final static String GENERATOR_SET_SUCCESS = getMessage(messages.getString(Section + "GENERATOR_SET_SUCCESS")).replace("%PREFIX%", PREFIX);
	public final static String GENERATOR_MATERIAL_INVALID = getMessage(messages.getString(Section + "GENERATOR_MATERIAL_INVALID")).replace("%PREFIX%", PREFIX);
	
	public final static String INVALID_PLAYER_GEN = getMessage(messages.getString(Section + "INVALID_PLAYER_GEN")).replace("%PREFIX%", PREFIX);
	
	/**
	 * Permission nodes go through the same getMessage call and %PREFIX% replacement as messages,
	 * so node text is changed by both steps before use.
	 */
	public final static String DEFAULT = getMessage(permissions.getString(PermissionSection+ "DEFAULT")).replace("%PREFIX%", PREFIX);
	public final static String GIVE = getMessage(permissions.getString(PermissionSection+ "GIVE")).replace("%PREFIX%", PREFIX);
	public final static String CREATE = getMessage(permissions.getString(PermissionSection+ "CREATE")).replace("%PREFIX%", PREFIX);
	public final static String DELETE = getMessage(permissions.getString(PermissionSection+ "DELETE")).replace("%PREFIX%", PREFIX);
	public final static String SET = getMessage(permissions.getString(PermissionSection+ "SET")).replace("%PREFIX%", PREFIX);
	public final static String BREAK_GENERATORS = getMessage(permissions.getString(PermissionSection+ "BREAK_GENERATORS")).replace("%PREFIX%", PREFIX);
	
	/**
	 * A fixed pair of line breaks, not read from any config.
	 */
	public final static String space = "\n\n";
	
	
}
