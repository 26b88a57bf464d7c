// Stand-in for the Neshan map SDK's marker: its position, icon and size.
package org.neshan.mapsdk.model;

public class Marker {
	public final double latitude, longitude;
	public final int icon;
	public final float size;

	public Marker(int icon, float size, double latitude, double longitude) {
		this.icon = icon;
		this.size = size;
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
