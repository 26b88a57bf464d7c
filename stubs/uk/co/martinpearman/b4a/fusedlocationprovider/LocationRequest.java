// Stand-in for the fused location provider library's LocationRequest.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationRequest {
	/**
	 * Only the interval is kept.
	 */
	long interval;

	public void Initialize() {
	}

	public void SetInterval(long interval) {
		this.interval = interval;
	}

	public Object getObject() {
		return this;
	}
}
