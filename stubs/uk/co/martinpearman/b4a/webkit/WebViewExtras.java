// Stand-in for the WebViewExtras library, over Android's WebView.
package uk.co.martinpearman.b4a.webkit;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
	public void Initialize(WebView webView) {
		setObject(webView);
	}

	@SuppressLint("JavascriptInterface")
	public void AddJavascriptInterface(DefaultJavascriptInterface javascriptInterface, String name) {
		getObject().getSettings().setJavaScriptEnabled(true);
		getObject().addJavascriptInterface(javascriptInterface, name);
	}

	public WebSettings GetSettings() {
		WebSettings s = new WebSettings();
		s.setObject(getObject().getSettings());
		return s;
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
	}

	public void ExecuteJavascript(String javascript) {
		getObject().evaluateJavascript(javascript, null);
	}
}
