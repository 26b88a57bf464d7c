// Stand-in for Basic4android's runtime: EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}
}
