/*
 * Handles the accept command for a player with a pending teleport request. It looks up who asked
 * to come to them in the shared TpaManager, moves that requester to the accepting player, drops
 * the request, and tells both sides with & colour-coded message templates from config.
 */
package com.pritatec.tpa.commands;

import com.pritatec.tpa.manager.TpaManager;
import com.pritatec.tpa.yml.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpaAcceptCommand implements CommandExecutor {
	
	private final ConfigManager configManager;
	private final TpaManager tpaManager;
	
	public TpaAcceptCommand(ConfigManager configManager, TpaManager tpaManager) {
		this.configManager = configManager;
		this.tpaManager = tpaManager;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("[SimpleTpa] This command is only for in-game players");
			return true;
		}
		
		// The cast holds because senders that are not players returned above.
		Player p = (Player) sender;
		
		// Has no request at all
		if (!tpaManager.hasRequest(p)) {
			// The request map is keyed by target, so this checks requests sent to the caller, not
			// requests the caller sent.
			String msg = this.configManager.getString("messages.error-no-requests");
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			p.sendMessage(msg);
			return true;
		}
		
		// Try to get the request sender
		Player tpaSender = this.tpaManager.getRequester(p);
		
		// Teleport the requester to this player
		tpaSender.teleport(p);
		
		// Remove this request
		this.tpaManager.removeRequest(p);
		
		// Send the messages
		String msgTarget = this.configManager.getString("messages.tpa-request-accepted-target");
		msgTarget = ChatColor.translateAlternateColorCodes('&', msgTarget);
		// The placeholder is filled after colour translation, so any & in a display name is not
		// turned into a colour code.
		msgTarget = msgTarget.replace("%sender%", tpaSender.getDisplayName());
		
		String msgSender = this.configManager.getString("messages.tpa-request-accepted-sender");
		msgSender = ChatColor.translateAlternateColorCodes('&', msgSender);
		msgSender = msgSender.replace("%target%", p.getDisplayName());
		
		// Messages go out only after the teleport and the removal.
		p.sendMessage(msgTarget);
		tpaSender.sendMessage(msgSender);

		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

}
