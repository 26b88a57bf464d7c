// Stand-in for the Neshan map view (a renderer, not rebuilt): it keeps the camera, zoom, markers
// and lines that the app sets, over a plain view.
package org.neshan.b4a;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.neshan.mapsdk.model.Marker;

public class NeshanMapWrapper extends ViewWrapper<View> {
	public double cameraLatitude, cameraLongitude;
	public float cameraZoom;
	public boolean trafficEnabled;
	public final ArrayList<Marker> markers = new ArrayList<Marker>();
	public final ArrayList<Object[]> lines = new ArrayList<Object[]>();

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	/**
	 * Here, and in setCameraZoom, the duration is ignored and nothing moves on screen; the values
	 * are only stored.
	 */
	public void moveCamera(double latitude, double longitude, float duration) {
		cameraLatitude = latitude;
		cameraLongitude = longitude;
	}

	public void setCameraZoom(float zoom, float duration) {
		cameraZoom = zoom;
	}

	public Marker addMarker(int icon, float size, double latitude, double longitude) {
		Marker m = new Marker(icon, size, latitude, longitude);
		markers.add(m);
		return m;
	}

	public void removeMarker(Marker marker) {
		markers.remove(marker);
	}

	public Object generateLineStyle(String color, float width) {
		return new Object[] {color, width};
	}

	public void drawLine(List<?> points, Object style) {
		lines.add(new Object[] {new ArrayList<Object>(points), style});
	}
}
