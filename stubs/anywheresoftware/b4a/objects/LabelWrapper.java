// Stand-in for Basic4android's runtime: Label.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	/**
	 * The event name is ignored here, so no click events are raised, unlike Basic4android, where
	 * Initialize hooks up the view's events.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.activity != null ? ba.activity : ba.context));
	}
}
