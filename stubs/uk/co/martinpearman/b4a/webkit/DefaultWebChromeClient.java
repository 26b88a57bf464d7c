// Stand-in for the WebViewExtras library's chrome client (it raises no event the app handles).
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient {
	public void Initialize(BA ba, String eventName) {
	}
}
