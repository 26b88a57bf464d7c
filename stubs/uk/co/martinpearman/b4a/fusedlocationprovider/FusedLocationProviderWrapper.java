// Stand-in for the fused location provider library, over Android's LocationManager: the settings
// check answers SUCCESS when a provider other than the passive one is on, else RESOLUTION_REQUIRED;
// updates raise <event>_LocationChanged, and a new request replaces the earlier one.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;

public class FusedLocationProviderWrapper {
	private BA ba;
	private String eventName;
	private boolean connected;
	private LocationListener listener;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
	}

	public boolean IsConnected() {
		return connected;
	}

	public void Connect() {
		// Connection always succeeds at once here, with no Google Play services check, while the
		// library can raise a connection failure.
		connected = true;
		raiseLater("_connectionsuccess");
	}

	private void raiseLater(final String event, final Object... args) {
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(null, eventName + event, args);
			}
		});
	}

	public void CheckLocationSettings(Object request) {
		// The request argument is ignored, so its priority and interval play no part in the
		// answer.
		raiseLater("_locationsettingschecked", new LocationSettingsResult(!activeProviders().isEmpty() ? LocationSettingsStatus.StatusCodes.SUCCESS
				: LocationSettingsStatus.StatusCodes.RESOLUTION_REQUIRED));
	}

	@SuppressWarnings("MissingPermission")
	public void RequestLocationUpdates(Object locationRequest) {
		long interval = ((LocationRequest) locationRequest).interval;
		if (listener != null) GPS.manager().removeUpdates(listener);
		listener = GPS.listener(ba, eventName);
		for (String provider : activeProviders())
			GPS.manager().requestLocationUpdates(provider, interval, 0, listener, Looper.getMainLooper());
	}

	/** The enabled providers but the passive one, which is always on and gives no fix of its own. */
	private static List<String> activeProviders() {
		List<String> providers = new ArrayList<String>(GPS.manager().getProviders(true));
		providers.remove(LocationManager.PASSIVE_PROVIDER);
		return providers;
	}
}
