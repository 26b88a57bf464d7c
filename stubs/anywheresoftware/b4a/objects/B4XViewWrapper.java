// Stand-in for Basic4android's runtime: B4XView (any view, with the panel and text members) and XUI.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class B4XViewWrapper extends ViewWrapper<View> {
	/**
	 * The duration is ignored and visibility changes at once, where Basic4android fades the view
	 * over that time.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		((ViewGroup) getObject()).removeAllViews();
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject());
	}

	public List GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll((ViewGroup) getObject(), l.getObject());
		return l;
	}

	private static void addAll(ViewGroup g, java.util.List<Object> out) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			out.add(v);
			if (v instanceof ViewGroup) addAll((ViewGroup) v, out);
		}
	}

	public float getTextSize() {
		TextView t = (TextView) getObject();
		return t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		((TextView) getObject()).setTextSize(size);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		getObject().setBackground(d);
	}

	public static class XUI {
		/**
		 * The event name is ignored, so this panel raises no Touch or Click events, unlike
		 * Basic4android's XUI panels.
		 */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper p = new B4XViewWrapper();
			p.setObject(new AbsoluteLayout(ba.activity != null ? ba.activity : ba.context));
			return p;
		}

		public String getDefaultFolder() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public String FileUri(String dir, String fileName) {
			return "file://" + new java.io.File(dir, fileName).getPath();
		}
	}
}
