// Stand-in for Basic4android's runtime: loads a layout (res/layout/<name>.xml), binds each view to
// the module's field of the same name, wires the view events by sub name, then runs the layout's
// designer script (designerscripts.LS_<name>) on the layout positions with the autoscale.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

		ViewWrapperAndAnchor(View view) {
			vw.setObject(view);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales the position, size and text of every view by 1 + rate * ((width + height) / (320dip + 430dip) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		float density = BA.applicationContext.getResources().getDisplayMetrics().density;
		double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / (density * (320 + 430)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ConcreteViewWrapper vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	/** The size a view has or will have: its layout size, its drawn size, else the screen's. */
	public static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		if (s >= 0) return s;
		s = width ? v.getWidth() : v.getHeight();
		if (s > 0) return s;
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Context ctx = ba.activity != null ? ba.activity : ba.context;
		// Layouts come from res/layout XML in this stub, unlike Basic4android, which loads its
		// .bal layout files from the assets.
		int id = ctx.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "layout", BA.packageName);
		View root = LayoutInflater.from(ctx).inflate(id, parent, false);
		layoutWidth = size(parent, true);
		layoutHeight = size(parent, false);
		parent.addView(root, new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight, 0, 0));
		Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		bind(ba, root, layoutWidth, layoutHeight, views);
		Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(Locale.ROOT));
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, root, new LayoutValues(), new LinkedHashMap<Object, Object>(), views, layoutWidth, layoutHeight, 1f);
	}

	private static void bind(final BA ba, final View v, int parentWidth, int parentHeight, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			if (lp.width < 0) lp.width = parentWidth - lp.x;
			if (lp.height < 0) lp.height = parentHeight - lp.y;
		}
		if (v.getTag() == null) v.setTag("");
		boolean custom = false;
		if (v.getId() != View.NO_ID) {
			final String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT);
			views.put(name, new ViewWrapperAndAnchor(v));
			custom = bindField(ba, v, name);
			// Only click and textchanged are wired here, while Basic4android also wires events
			// such as LongClick, FocusChanged and EnterPressed.
			if (ba.subExists(name + "_click")) v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, name + "_click");
				}
			});
			if (v instanceof EditText && ba.subExists(name + "_textchanged")) ((EditText) v).addTextChangedListener(new TextWatcher() {
				String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, name + "_textchanged", old, s.toString());
				}
			});
		}
		if (v instanceof ViewGroup && !custom) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) bind(ba, g.getChildAt(i), size(v, true), size(v, false), views);
		}
	}

	/** A wrapper field takes the view; a class field is created and given the view as its base. */
	@SuppressWarnings("unchecked")
	private static boolean bindField(BA ba, View v, String name) throws Exception {
		Object target = ba.eventsTarget;
		if (target == null) return false;
		Field f;
		try {
			f = target.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			return false;
		}
		Object w = f.get(target);
		if (w == null || B4AClass.class.isAssignableFrom(f.getType())) {
			w = f.getType().getDeclaredConstructor().newInstance();
			f.set(target, w);
		}
		if (w instanceof B4AClass) {
			PanelWrapper base = new PanelWrapper();
			base.setObject((ViewGroup) v);
			for (Method m : w.getClass().getMethods()) {
				if (m.getName().equals("_initialize")) m.invoke(w, ba, target, name);
			}
			for (Method m : w.getClass().getMethods()) {
				// The label and props map are empty here; Basic4android fills them from the
				// designer's text settings and custom properties.
				if (m.getName().equals("_designercreateview")) m.invoke(w, base, new LabelWrapper(), new anywheresoftware.b4a.objects.collections.Map());
			}
			return true;
		}
		((ObjectWrapper<Object>) w).setObject(v);
		return false;
	}
}
