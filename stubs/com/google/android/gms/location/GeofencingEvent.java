// Stand-in for Play Services location's GeofencingEvent, read from the intent that the geofencing
// client sends: the extras TRANSITION (int) and FENCES (the ids, a String array).
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
	public static final String TRANSITION = "com.google.android.location.intent.extra.transition";
	public static final String FENCES = "com.google.android.location.intent.extra.geofence_list";
	private final Intent intent;

	private GeofencingEvent(Intent intent) {
		this.intent = intent;
	}

	public static GeofencingEvent fromIntent(Intent intent) {
		return new GeofencingEvent(intent);
	}

	public boolean hasError() {
		// Play Services reads an error code extra for this, but here any intent without a
		// transition extra counts as an error.
		return intent.getIntExtra(TRANSITION, -1) == -1;
	}

	public int getGeofenceTransition() {
		return intent.getIntExtra(TRANSITION, -1);
	}

	public List<Geofence> getTriggeringGeofences() {
		ArrayList<Geofence> l = new ArrayList<Geofence>();
		String[] ids = intent.getStringArrayExtra(FENCES);
		if (ids != null) for (String id : ids) l.add(new Geofence(id));
		return l;
	}
}
