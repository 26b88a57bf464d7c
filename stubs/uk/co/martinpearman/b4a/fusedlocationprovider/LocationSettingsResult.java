// Stand-in for the fused location provider library's settings check result.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationSettingsResult {
	private final LocationSettingsStatus status;

	LocationSettingsResult(int statusCode) {
		status = new LocationSettingsStatus(statusCode);
	}

	public LocationSettingsStatus GetLocationSettingsStatus() {
		return status;
	}
}
