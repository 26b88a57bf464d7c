// Stand-in for Play Services location's Geofence: the transition codes and a fence's id.
package com.google.android.gms.location;

/**
 * Play Services declares Geofence as an interface built with Geofence.Builder, but here it is a
 * class that only this package can create.
 */
public class Geofence {
	public static final int GEOFENCE_TRANSITION_ENTER = 1;
	public static final int GEOFENCE_TRANSITION_EXIT = 2;
	private final String requestId;

	Geofence(String requestId) {
		this.requestId = requestId;
	}

	public String getRequestId() {
		return requestId;
	}
}
