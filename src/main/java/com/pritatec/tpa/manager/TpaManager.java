package com.pritatec.tpa.manager;

import com.pritatec.tpa.main.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Singleton holding pending requests and the players still on send cooldown.
 */
public class TpaManager {
	
	private static TpaManager instance;
	
	/**
	 * Key is the target, value is the requester, so each target has at most one request.
	 */
	private HashMap<Player, Player> requests;
	private ArrayList<Player> earlySent;
	
	private TpaManager() {
		this.requests = new HashMap<Player, Player>();
		this.earlySent = new ArrayList<Player>();
	}
	
	public static TpaManager getInstance() {
		if (instance == null) {
			instance = new TpaManager();
		}
		return instance;
	}
	
	/**
	 * Adds a tpa request from sender to the target
	 * This request will be valid for timeoutSeconds seconds after being sent
	 * 
	 * @param sender
	 * @param target
	 * @param timeoutSeconds
	 */
	public void addRequest(Player sender, Player target, int timeoutSeconds) {
		this.requests.put(target, sender);
		this.earlySent.add(sender);
		
		// Schedule the timeout, filter to only see if it's the right sender
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
			if (this.requests.containsKey(target)) {
				// Only remove the request if it is still from this sender; after an accept or deny
				// another player's newer request may be stored.
				if (this.requests.get(target).equals(sender)) {
					this.requests.remove(target);
				}
			}
			// The cooldown ends here whether the request was accepted, denied or expired.
			this.earlySent.remove(sender);
		}, timeoutSeconds*20L);
	}
	
	/**
	 * See if the given player has any requests
	 * 
	 * @param target
	 * @return true if the player has requests
	 */
	public boolean hasRequest(Player target) {
		return this.requests.containsKey(target);
	}
	
	/**
	 * Gets the requesting player
	 * 
	 * @param target
	 * @return the player who sent the request
	 */
	public Player getRequester(Player target) {
		return this.requests.get(target);
	}
	
	/**
	 * Removes the request from this target
	 * 
	 * @param target
	 */
	public void removeRequest(Player target) {
		this.requests.remove(target);
	}
	
	/**
	 * See if the given sender has sent a request that has not yet timed out
	 * 
	 * @param sender
	 * @return true if the player is on early sent
	 */
	public boolean hasEarlySent(Player sender) {
		return this.earlySent.contains(sender);
	}

}
