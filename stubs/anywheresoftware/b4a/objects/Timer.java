// Stand-in for Basic4android's runtime: Timer (ticks through the main looper).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		BA.handler().removeCallbacks(this);
		this.enabled = enabled;
		if (enabled) BA.handler().postDelayed(this, interval);
	}

	public void run() {
		if (!enabled) return;
		BA.handler().postDelayed(this, interval);
		ba.raiseEvent(this, eventName + "_tick");
	}
}
