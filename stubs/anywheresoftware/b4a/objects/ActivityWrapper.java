// Stand-in for Basic4android's runtime: Activity (the activity's root panel).
package anywheresoftware.b4a.objects;

import android.app.Activity;

public class ActivityWrapper extends PanelWrapper {
	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}
}
