// Stand-in for Basic4android's runtime: IME.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	public void HideKeyboard(BA ba) {
		if (ba.activity == null || ba.activity.getCurrentFocus() == null) return;
		((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(ba.activity.getCurrentFocus().getWindowToken(), 0);
	}

	public void AddHandleActionEvent(EditText editText, final BA ba) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return Boolean.TRUE.equals(ba.raiseEvent(v, eventName + "_handleaction"));
			}
		});
	}
}
