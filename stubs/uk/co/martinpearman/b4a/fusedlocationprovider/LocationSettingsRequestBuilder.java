// Stand-in for the fused location provider library's settings request builder.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import java.util.ArrayList;

public class LocationSettingsRequestBuilder {
	private final ArrayList<Object> requests = new ArrayList<Object>();

	public void Initialize() {
		requests.clear();
	}

	public void AddLocationRequest(Object request) {
		requests.add(request);
	}

	public Object Build() {
		// Build returns the request list itself.
		return requests;
	}
}
