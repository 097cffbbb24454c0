// Stand-in for a Minecraft server: loads the plug-in, then reads what players and the console type
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	
	public static void main(String[] args) throws Exception {
		// Load the plug-in as a real server does, and enable it
		JavaPlugin plugin = JavaPlugin.load(new File("."));
		plugin.onEnable();
		CommandSender console = System.out::println;
		
		// One line at a time: join NAME PLACE, wait SECONDS, where NAME, or NAME COMMAND ARGS...
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("join")) {
					Bukkit.addPlayer(new Player(words[1], words[2]));
				} else if (words[0].equals("wait")) {
					Bukkit.getScheduler().advance(Long.parseLong(words[1]) * 20);
				} else if (words[0].equals("where")) {
					System.out.println(words[1] + " is at " + Bukkit.getPlayer(words[1]).getPlace());
				} else if (!line.isBlank()) {
					CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
					Command command = plugin.getCommand(words[1]);
					command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
				}
			} catch (RuntimeException e) {
				System.out.println("Could not run: " + line + " (" + e + ")");
			}
		}
		plugin.onDisable();
	}

}
