// Stand-in for the Bukkit API: a command that plugin.yml registers
package org.bukkit.command;

public class Command {
	
	private CommandExecutor executor;
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	// The server hands what was typed on to the executor
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit also sends usage on false.
		return this.executor.onCommand(sender, this, label, args);
	}

}
