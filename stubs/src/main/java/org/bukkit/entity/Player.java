// Stand-in for the Bukkit API: a player with a name and a place
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private final String name;
	private String place;
	private final List<String> messages = new ArrayList<String>();
	
	public Player(String name, String place) {
		this.name = name;
		this.place = place;
	}
	
	public String getDisplayName() {
		return this.name;
	}
	
	public String getPlace() {
		return this.place;
	}
	
	/**
	 * Not in Bukkit; records messages for tests.
	 */
	public List<String> getMessages() {
		return this.messages;
	}
	
	// Moves this player to the other's place
	public void teleport(Player target) {
		this.place = target.place;
	}
	
	@Override
	public void sendMessage(String message) {
		System.out.println("[" + this.name + "] " + message);
		this.messages.add(message);
	}

}
