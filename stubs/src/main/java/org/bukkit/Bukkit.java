// Stand-in for the Bukkit API: the online players and the scheduler
package org.bukkit;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	
	private static final HashMap<String, Player> players = new HashMap<String, Player>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	
	public static Player getPlayer(String name) {
		// Exact only, unlike Bukkit's prefix matching.
		return players.get(name.toLowerCase());
	}
	
	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
	
	// The server adds a player who joins
	public static void addPlayer(Player player) {
		players.put(player.getDisplayName().toLowerCase(), player);
	}

}
