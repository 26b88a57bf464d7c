// Stand-in for the WebViewExtras library's JavaScript interface: the page's B4A.CallSub(name,
// callUIThread, args...) raises that sub, with the arguments as text, on the BA.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	private String call(final String sub, final Object... args) {
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(null, sub, args);
			}
		});
		return "";
	}

	/**
	 * callUIThread is ignored: the sub runs later and the page always gets an empty string back.
	 */
	@JavascriptInterface
	public String CallSub(String sub, boolean callUIThread) {
		return call(sub);
	}

	@JavascriptInterface
	public String CallSub(String sub, boolean callUIThread, String a1) {
		return call(sub, a1);
	}

	@JavascriptInterface
	public String CallSub(String sub, boolean callUIThread, String a1, String a2) {
		return call(sub, a1, a2);
	}

	@JavascriptInterface
	public String CallSub(String sub, boolean callUIThread, String a1, String a2, String a3) {
		return call(sub, a1, a2, a3);
	}
}
