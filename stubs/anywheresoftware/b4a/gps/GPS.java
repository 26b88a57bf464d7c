// Stand-in for Basic4android's GPS library, over Android's LocationManager: raises
// <event>_LocationChanged with each fix.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class GPS {
	private String eventName;
	private LocationListener listener;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase();
	}

	/** Raises <event>_LocationChanged on the BA with each fix. */
	public static LocationListener listener(final BA ba, final String eventName) {
		// Only LocationChanged is raised by this stub; Basic4android's GPS also raises
		// UserEnabled, GpsStatus and NMEA events.
		return new LocationListener() {
			public void onLocationChanged(Location location) {
				LocationWrapper l = new LocationWrapper();
				l.setObject(location);
				ba.raiseEvent(l, eventName + "_locationchanged", l);
			}
		};
	}

	public static LocationManager manager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	@SuppressWarnings("MissingPermission")
	public void Start(BA ba, long minimumTime, float minimumDistance) {
		listener = listener(ba, eventName);
		manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
	}

	public boolean getGPSEnabled() {
		return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public android.content.Intent getLocationSettingsIntent() {
		return new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	public void Stop() {
		if (listener != null) manager().removeUpdates(listener);
		listener = null;
	}
}
