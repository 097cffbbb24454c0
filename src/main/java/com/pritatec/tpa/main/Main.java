/*
 * Starts the plugin: it stores itself in a static field, builds the config and request managers,
 * and gives the same two instances to each of the three command executors, so all commands share
 * one request map.
 */
package com.pritatec.tpa.main;

import com.pritatec.tpa.commands.TpaAcceptCommand;
import com.pritatec.tpa.commands.TpaCommand;
import com.pritatec.tpa.commands.TpaDenyCommand;
import com.pritatec.tpa.manager.TpaManager;
import com.pritatec.tpa.yml.ConfigManager;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	
	@Override
	public void onEnable() {
		
		// This is set first because TpaManager's timeout scheduling fetches the plugin through
		// getInstance.
		instance = this;
		
		this.getLogger().log(Level.INFO, "[SimpleTpa] Plugin enabled");
		
		// Setup the configuration file
		ConfigManager configManager = ConfigManager.getInstance(this);
		this.getLogger().log(Level.INFO, "[SimpleTpa] Configuration file has been setup");
		
		// Setup the manager
		TpaManager tpaManager = TpaManager.getInstance();
		
		// Setup commands
		this.getCommand("tpa").setExecutor(new TpaCommand(configManager, tpaManager));
		this.getCommand("tpaccept").setExecutor(new TpaAcceptCommand(configManager, tpaManager));
		this.getCommand("tpdeny").setExecutor(new TpaDenyCommand(configManager, tpaManager));
		
	}
	
	@Override
	public void onDisable() {
		this.getLogger().log(Level.INFO, "[SimpleTpa] Plugin disabled");
	}
	
	public static Main getInstance() {
		return instance;
	}

}
