// Stand-in for Basic4android's runtime keywords (Common): all members static, so that the
// generated code reaches them through a null __c.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final double PI = Math.PI;
	/**
	 * Fixed at 1 in this stub, unlike Basic4android, where Density is the device's screen scale,
	 * such as 1.5 or 3.
	 */
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final File File = null;
	public static final Bit Bit = null;
	public static final Regex Regex = null;
	public static final DateTime DateTime = null;
	public static final TypefaceWrapper Typeface = null;
	public static final ApplicationWrapper Application = null;
	private static final Random random = new Random();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class ApplicationWrapper {
		private static PackageInfo info() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
		}

		public static int getVersionCode() throws Exception {
			return info().versionCode;
		}

		public static String getPackageName() {
			return BA.packageName;
		}

		public static String getLabelName() {
			return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
		}
	}

	/**
	 * The id and color arguments are ignored here, while Basic4android uses the color to tint the
	 * message in its IDE log.
	 */
	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int Asc(char c) {
		return c;
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Sin(double v) {
		return Math.sin(v);
	}

	public static double Cos(double v) {
		return Math.cos(v);
	}

	public static double ATan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static double Sqrt(double v) {
		return Math.sqrt(v);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** "" gives the value as text; "m.n" formats a number as NumberFormat(value, m, n). */
	public static String SmartStringFormatter(String format, Object value) {
		// Only these two forms are handled here; Basic4android's date, time, datetime and xml
		// formatters make Integer.parseInt throw in this stub.
		if (format.length() == 0) return BA.ObjectToString(value);
		String[] parts = format.split("\\.");
		return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		l.getObject().addAll(Arrays.asList(array));
		return l;
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler().postDelayed(new Runnable() {
			public void run() {
				BA.resume(rs, ba, null);
			}
		}, Math.max(0, milliseconds));
	}

	/** Marks the sub as ended and raises complete for its waiters on the next loop turn. */
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		rs.state = -1;
		BA.completeLater(rs, value);
	}

	/** The BA that runs the subs of a module: a class instance, or an activity, service or receiver class. */
	public static BA target(Object component) {
		component = BA.unwrap(component);
		if (component instanceof B4AClass) return ((B4AClass) component).getBA();
		if (component instanceof Class) return BA.moduleBA((Class<?>) component);
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA t = target(component);
		return t != null && t.subExists(sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return call(component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		return call(component, sub, argument1, argument2);
	}

	private static Object call(Object component, String sub, Object... args) {
		BA t = target(component);
		return t == null ? "" : BA.unwrap(t.runSub(sub, null, args));
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		delayed(ba, component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		delayed(ba, component, sub, argument);
	}

	/**
	 * An activity that is not in front is started and gets the call once it has resumed; a service
	 * that is not created is started and gets it with its start command; else the call runs on the
	 * next loop turn.
	 */
	private static void delayed(BA ba, Object component, final String sub, final Object... args) {
		component = BA.unwrap(component);
		final BA t = target(component);
		if (component instanceof Class) {
			Class<?> c = (Class<?>) component;
			boolean isActivity = Activity.class.isAssignableFrom(c);
			if (t == null || (isActivity ? t.isActivityPaused() : Service.class.isAssignableFrom(c) && t.service == null)) {
				BA.addPending(c, ba, sub, args);
				if (isActivity) StartActivity(ba, c);
				else StartService(ba, c);
				return;
			}
		}
		if (t == null) return;
		BA.post(new Runnable() {
			public void run() {
				t.raiseEvent(null, sub, args);
			}
		});
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA t = target(component);
		return t == null || t.isActivityPaused();
	}

	public static void StartActivity(BA ba, Object activity) {
		activity = BA.unwrap(activity);
		Context ctx = ba != null && ba.activity != null && !ba.activity.isFinishing() ? ba.activity : BA.applicationContext;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) BA.unwrap(service)));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) BA.unwrap(service)));
	}
}
