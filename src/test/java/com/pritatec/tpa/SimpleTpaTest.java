/*
 * Tests the plug-in end to end against the stubbed server: it is loaded and enabled once, players
 * join, and commands are typed through the registered executors. Each test then compares what
 * every sender received with the config.yml texts, and checks where the requester ended up. The
 * Bukkit player map and the scheduler clock are static and shared by all tests, so each test joins
 * players under names no other test uses.
 */
package com.pritatec.tpa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleTpaTest {
	
	/**
	 * JUnit creates this directory once for the class, and load places the plug-in's data folder
	 * under serverFolder/plugins/<name>.
	 */
	@TempDir
	static File serverFolder;
	static JavaPlugin plugin;
	
	@BeforeAll
	static void enable() throws Exception {
		// Load and enable the plug-in as the server does
		plugin = JavaPlugin.load(serverFolder);
		// Command.execute calls the executor set on each command, so typing only works once this
		// call has run.
		plugin.onEnable();
	}
	
	static Player join(String name, String place) {
		Player player = new Player(name, place);
		// Players are keyed by lower-cased name; joining an existing name again would replace that
		// earlier Player for every test.
		Bukkit.addPlayer(player);
		return player;
	}
	
	static void type(CommandSender sender, String command, String... args) {
		// getCommand gives null for a name that plugin.yml does not list, which would throw here.
		plugin.getCommand(command).execute(sender, command, args);
	}
	
	// The message from config.yml, colours translated and the name put in
	static String message(String key, String name) {
		// A key missing from config.yml gives null, which throws in translateAlternateColorCodes;
		// for example "&aSent to %target%" with "bob" becomes "§aSent to bob".
		String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages." + key));
		return msg.replace("%target%", name).replace("%sender%", name);
	}
	
	@Test
	void acceptTeleportsTheRequester() {
		Player alice = join("alice", "1,64,1");
		Player bob = join("bob", "9,70,9");
		type(alice, "tpa", "bob");
		type(bob, "tpaccept");
		assertEquals(List.of(message("tpa-request-sent", "bob"), message("tpa-request-accepted-sender", "bob")), alice.getMessages());
		assertEquals(List.of(message("tpa-request-received", "alice"), message("tpa-request-accepted-target", "alice")), bob.getMessages());
		assertEquals("9,70,9", alice.getPlace());
	}
	
	@Test
	void denyRemovesTheRequest() {
		Player carol = join("carol", "1,64,1");
		Player dave = join("dave", "9,70,9");
		type(carol, "tpa", "dave");
		type(dave, "tpdeny");
		// The first deny removed the request, so this second one gets error-no-requests.
		type(dave, "tpdeny");
		assertEquals(List.of(message("tpa-request-sent", "dave"), message("tpa-request-denied-sender", "dave")), carol.getMessages());
		assertEquals(List.of(message("tpa-request-received", "carol"), message("tpa-request-denied-target", "carol"), message("error-no-requests", "")), dave.getMessages());
		assertEquals("1,64,1", carol.getPlace());
	}
	
	@Test
	void requestLapsesAfterTheCooldown() {
		Player erin = join("erin", "1,64,1");
		Player frank = join("frank", "9,70,9");
		join("grace", "5,64,5");
		type(erin, "tpa", "frank");
		// This request comes within the cooldown, so it is refused with
		// error-wait-between-requests.
		type(erin, "tpa", "grace");
		// Seconds become ticks at 20 per second, so 30 seconds is 600 ticks. Every task due by
		// then runs, including tasks left by other tests.
		Bukkit.getScheduler().advance(plugin.getConfig().getInt("cooldown-in-seconds") * 20L);
		type(frank, "tpaccept");
		type(erin, "tpa", "grace");
		assertEquals(List.of(message("tpa-request-sent", "frank"), message("error-wait-between-requests", ""), message("tpa-request-sent", "grace")), erin.getMessages());
		assertEquals(List.of(message("tpa-request-received", "erin"), message("error-no-requests", "")), frank.getMessages());
	}
	
	@Test
	void invalidRequestsAreRefused() {
		Player henry = join("henry", "1,64,1");
		Player ivy = join("ivy", "5,64,5");
		join("jack", "9,70,9");
		type(henry, "tpa");
		type(henry, "tpa", "nobody");
		type(henry, "tpa", "henry");
		type(henry, "tpaccept");
		type(ivy, "tpa", "jack");
		// Jack already holds ivy's pending request, so this gives error-target-already-has-request
		// with jack put in.
		type(henry, "tpa", "jack");
		assertEquals(List.of(message("error-specify-player", ""), message("error-player-offline", ""), message("error-request-to-yourself", ""),
				message("error-no-requests", ""), message("error-target-already-has-request", "jack")), henry.getMessages());
		
		// The console is refused
		List<String> console = new ArrayList<String>();
		// The method reference makes a CommandSender that collects its messages in the list.
		type(console::add, "tpa", "jack");
		assertEquals(List.of("[SimpleTpa] This commands is only for in-game players"), console);
	}

}
