/*
 * Handles the request command: a player names an online target, and after a chain of checks the
 * request is stored in the shared TpaManager with a timeout read from config. Both players are
 * then told. Each failed check sends one config message and stops. Because the checks run in a
 * fixed order, the first rule that fails decides which error the player sees.
 */
package com.pritatec.tpa.commands;

import com.pritatec.tpa.manager.TpaManager;
import com.pritatec.tpa.yml.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpaCommand implements CommandExecutor {
	
	private final ConfigManager configManager;
	private final TpaManager tpaManager;
	
	public TpaCommand(ConfigManager configManager, TpaManager tpaManager) {
		this.configManager = configManager;
		this.tpaManager = tpaManager;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("[SimpleTpa] This commands is only for in-game players");
			return true;
		}
		
		Player p = (Player) sender;
		
		// If early sent / waiting
		if (this.tpaManager.hasEarlySent(p)) {
			String msg = this.configManager.getString("messages.error-wait-between-requests");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			p.sendMessage(msg);
			return true;
		}
		
		// Has not specified a player
		if (args.length == 0) {
			String msg = this.configManager.getString("messages.error-specify-player");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			p.sendMessage(msg);
			return true;
		}
		
		String targetName = args[0];
		
		// Player does not exist (not online)
		if (Bukkit.getPlayer(targetName) == null) {
			String msg = this.configManager.getString("messages.error-player-offline");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			p.sendMessage(msg);
			return true;
		}
		
		Player target = Bukkit.getPlayer(targetName);
		
		// Target is the command sender
		if (target == p) {
			String msg = this.configManager.getString("messages.error-request-to-yourself");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			p.sendMessage(msg);
			return true;
		}
		
		// Request is already sent
		if (this.tpaManager.getRequester(target) != null && this.tpaManager.getRequester(target) == p) {
			String msg = this.configManager.getString("messages.error-request-already-sent");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			p.sendMessage(msg);
			return true;
		}
		
		// Target already has a pending tpa request from another player
		if (this.tpaManager.hasRequest(target)) {
			String msg = this.configManager.getString("messages.error-target-already-has-request");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			msg = msg.replace("%target%", target.getDisplayName());
			p.sendMessage(msg);
			return true;
		}
		
		// Everything valid
		this.tpaManager.addRequest(p, target, this.configManager.getInt("cooldown-in-seconds"));
		
		// Send messages
		String reqSentMsg = this.configManager.getString("messages.tpa-request-sent");
		reqSentMsg = ChatColor.translateAlternateColorCodes('&', reqSentMsg);
		reqSentMsg = reqSentMsg.replace("%target%", target.getDisplayName());
		
		String reqReceivedMsg = this.configManager.getString("messages.tpa-request-received");
		reqReceivedMsg = ChatColor.translateAlternateColorCodes('&', reqReceivedMsg);
		reqReceivedMsg = reqReceivedMsg.replace("%sender%", p.getDisplayName());
		
		// Both messages are sent only after the request is stored.
		p.sendMessage(reqSentMsg);
		target.sendMessage(reqReceivedMsg);

		return true;
	}

}
