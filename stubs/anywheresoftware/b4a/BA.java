// Stand-in for Basic4android's runtime core (BA): sub tables, event dispatch by lower-case sub name,
// Wait For / Sleep / resumable subs through the main looper, and value conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static Handler handler;
	/** Each waiter: {ba, event, sender, resumable sub}. */
	private static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
	/** Calls held for an activity or service class until it runs: {class, ba, sub, args}. */
	private static final ArrayList<Object[]> pending = new ArrayList<Object[]>();

	public final Context context;
	public final Object eventsTarget;
	public final BA processBA;
	public final String className;
	public HashMap<String, Method> htSubs;
	public Service service;
	public Activity activity;
	private boolean paused = true;
	private Exception lastException;

	public static class SharedProcessBA {
		public enum ModuleType {ACTIVITY, CLASS, SERVICE, RECEIVER}
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** A module's process BA: its subs are static. */
	public BA(Context context, Object notUsed, Object notUsed2, String packageName, String className) {
		this(context, className);
		BA.packageName = packageName;
	}

	public BA(Context context, Object notUsed, Object notUsed2, SharedProcessBA.ModuleType type, String className) {
		this(context, className);
		if (packageName == null) packageName = context.getPackageName();
	}

	private BA(Context context, String className) {
		this.context = context;
		this.eventsTarget = null;
		this.processBA = null;
		this.className = className;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = applicationContext.getResources().getDisplayMetrics().density;
	}

	/** The BA of a class instance or of an activity: events go to target. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.eventsTarget = target;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.htSubs = htSubs;
		this.className = className;
		this.activity = parent.activity;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && !m.isSynthetic()) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public static Handler handler() {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A waiting resumable sub takes the event first; else the sub of that name runs, if there is one. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause and throwErrorIfMissingSub are ignored here: events run even while the
		// activity is paused, and a missing sub gives null. Basic4android instead skips events
		// during a pause unless they are allowed, and throws for a missing sub when asked to.
		event = event.toLowerCase(Locale.ROOT);
		if (resumeWaiter(this, unwrap(sender), event, params)) return null;
		return runSub(event, sender, params);
	}

	/** Calls the sub directly, without looking at waiters. Returns null when there is no such sub. */
	public Object runSub(String sub, Object sender, Object... params) {
		sub = sub.toLowerCase(Locale.ROOT);
		if (params == null) params = new Object[0];
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			Method m = htSubs == null ? null : htSubs.get(sub);
			if (m == null) return null;
			senderHolder.set(sender);
			Class<?>[] types = m.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length && i < params.length; i++) {
				args[i] = params[i];
				if (ObjectWrapper.class.isAssignableFrom(types[i]) && args[i] != null && !types[i].isInstance(args[i]))
					args[i] = AbsObjectWrapper.ConvertToWrapper((ObjectWrapper) types[i].getDeclaredConstructor().newInstance(), args[i]);
			}
			return m.invoke(eventsTarget, args);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	public static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		waiters.add(new Object[] {this, event.toLowerCase(Locale.ROOT), unwrap(sender), rs});
	}

	/**
	 * A waiter with a sender matches that sender only; one without matches events raised on its BA.
	 * Every matching waiter resumes.
	 */
	static boolean resumeWaiter(BA raising, Object sender, String event, Object[] params) {
		boolean any = false;
		for (Object[] w : new ArrayList<Object[]>(waiters)) {
			if (w[1].equals(event) && (w[2] != null ? w[2] == sender : w[0] == raising)) {
				waiters.remove(w);
				resume((ResumableSub) w[3], (BA) w[0], params);
				any = true;
			}
		}
		return any;
	}

	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	public static void post(Runnable r) {
		handler().post(r);
	}

	public static void completeLater(final ResumableSub rs, final Object value) {
		post(new Runnable() {
			public void run() {
				resumeWaiter(null, rs, "complete", new Object[] {value});
			}
		});
	}

	public static void addPending(Class<?> module, BA ba, String sub, Object[] args) {
		pending.add(new Object[] {module, ba, sub, args});
	}

	/** Runs the calls held for this module, on the next loop turn. */
	public static void runPending(Class<?> module) {
		for (final Object[] p : new ArrayList<Object[]>(pending)) {
			if (p[0] != module) continue;
			pending.remove(p);
			final BA target = moduleBA(module);
			post(new Runnable() {
				public void run() {
					target.raiseEvent(null, (String) p[2], (Object[]) p[3]);
				}
			});
		}
	}

	/** The process BA of an activity, service or receiver module, or null before it is created. */
	public static BA moduleBA(Class<?> module) {
		try {
			Field f = module.getDeclaredField("processBA");
			f.setAccessible(true);
			return (BA) f.get(null);
		} catch (Exception e) {
			return null;
		}
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	/** Runs the calls held for a service once it takes a start command. */
	public boolean runHook(String hook, Object target, Object[] args) {
		if (hook.equals("onstartcommand")) runPending(target.getClass());
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setLastException(Exception e) {
		(processBA == null ? this : processBA).lastException = e;
	}

	public Exception getLastException() {
		return (processBA == null ? this : processBA).lastException;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
		return Double.parseDouble(String.valueOf(o));
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test == null ? values[i] == null : test.equals(values[i])) return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw rethrow(e);
			}
		}
		return sb.append(']').toString();
	}
}
