// Stand-in for the fused location provider library's settings status and its codes.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationSettingsStatus {
	private final int statusCode;

	LocationSettingsStatus(int statusCode) {
		this.statusCode = statusCode;
	}

	public int GetStatusCode() {
		return statusCode;
	}

	public static class StatusCodes {
		public static final int SUCCESS = 0;
		public static final int RESOLUTION_REQUIRED = 6;
	}
}
