// Stand-in for the Bukkit server API: something that happens, which listeners may cancel.
package org.bukkit.event;

/**
 * Every event can be cancelled here, while Bukkit cancels only events that implement Cancellable.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
