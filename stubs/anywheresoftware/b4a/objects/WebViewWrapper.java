// Stand-in for Basic4android's runtime: WebView. Its client raises <event>_OverrideUrl (the Boolean
// answer decides) and <event>_PageFinished.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(final BA ba, final String eventName) {
		setObject(new WebView(ba.activity != null ? ba.activity : ba.context));
		// Basic4android's WebView turns JavaScript on when it is created, but this stub keeps
		// Android's default, which leaves it off.
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return Boolean.TRUE.equals(ba.raiseEvent(view, eventName + "_overrideurl", url));
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}
}
