// Stand-in for the Bukkit server API: runs repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<long[]> times = new ArrayList<long[]>(); // next tick to run at, period
	private long tick;

	// a delay or period under 1 is one tick
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] { tick + Math.max(delay, 1), Math.max(period, 1) });
		return tasks.size();
	}

	public void tick() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			if (times.get(i)[0] <= tick) {
				times.get(i)[0] = tick + times.get(i)[1];
				tasks.get(i).run();
			}
		}
	}
}
