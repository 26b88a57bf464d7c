// Stand-in for the WebViewExtras library's WebSettings.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebSettings extends AbsObjectWrapper<android.webkit.WebSettings> {
	public void SetAllowFileAccess(boolean allow) {
		getObject().setAllowFileAccess(allow);
	}

	public void SetAllowContentAccess(boolean allow) {
		getObject().setAllowContentAccess(allow);
	}

	/** Smooth transitions are not drawn here. */
	public void EnableSmoothTransition() {
	}
}
