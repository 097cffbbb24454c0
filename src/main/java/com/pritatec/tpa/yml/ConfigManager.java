package com.pritatec.tpa.yml;

import com.pritatec.tpa.main.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {
	
	private static ConfigManager instance;
	
	private FileConfiguration config;
	
	private ConfigManager(Main plugin) {
		// Write the default config file if it is not there yet, then read it
		plugin.saveDefaultConfig();
		this.config = plugin.getConfig();
	}
	
	/**
	 * Only the first call's plugin is used; later calls return that same instance whatever plugin
	 * they pass.
	 */
	public static ConfigManager getInstance(Main plugin) {
		if (instance == null) {
			instance = new ConfigManager(plugin);
		}
		return instance;
	}
	
	public String getString(String path) {
		return this.config.getString(path);
	}
	
	public int getInt(String path) {
		return this.config.getInt(path);
	}

}
