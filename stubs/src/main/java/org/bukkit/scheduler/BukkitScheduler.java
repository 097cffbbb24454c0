// Stand-in for the Bukkit API: tasks run on the server's clock, 20 ticks a second
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	
	private record Task(long due, Runnable runnable) {}
	
	private final List<Task> tasks = new ArrayList<Task>();
	private long now;
	
	/**
	 * Time passes only through advance, not real ticks.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		this.tasks.add(new Task(this.now + delay, task));
	}
	
	// The clock advances, running each task whose time has come, earliest first
	public void advance(long ticks) {
		long end = this.now + ticks;
		Task next;
		while ((next = this.tasks.stream().filter(t -> t.due() <= end).min(Comparator.comparingLong(Task::due)).orElse(null)) != null) {
			this.tasks.remove(next);
			this.now = next.due();
			next.runnable().run();
		}
		this.now = end;
	}

}
