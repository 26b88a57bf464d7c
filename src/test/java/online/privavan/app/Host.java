/*
 * Drives the app under Robolectric by hand. Each call to step drains the services and activities
 * the app asked to start, removes the finished activities, resumes the one that comes back on top
 * and advances the main looper by 10 ms. until and run repeat step to move simulated time forward.
 * Intents aimed at other apps are never run but are stored in external for asserts. A new Host
 * first clears the app's and the framework's statics, so every test starts like a fresh process.
 */
package online.privavan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The host's part under Robolectric: creates the services and activities that the app starts, keeps
 * the activity stack, runs the main looper, and keeps the intents meant for other apps.
 */
public class Host {
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * One controller per service class; a later start of the same class reuses it.
	 */
	private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
	/**
	 * The last element is the front screen.
	 */
	private final ArrayList<ActivityController<?>> stack = new ArrayList<>();
	/**
	 * Which activities are resumed now, so that a pause or resume is never applied twice to the
	 * same one.
	 */
	private final ArrayList<Activity> resumed = new ArrayList<>();
	public final ArrayList<Intent> external = new ArrayList<>();
	/**
	 * Called whenever an activity comes to the front, whether it is new or uncovered.
	 */
	public Consumer<Activity> onScreen;

	public Host() throws Exception {
		resetStatics();
		// Setting the system property log sends the Robolectric log to standard output.
		if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
		standin.Server.start();
	}

	/** Robolectric keeps the classes between tests: the app starts as a new process each test. */
	static void resetStatics() throws Exception {
		// Each of these classes has static processBA and mostCurrent fields; leaving them set
		// would make the app behave as if it were already running.
		for (String n : new String[] {"main", "introactivity", "loginactivity2", "mainactivity", "giftactivity", "searchactivity",
				"updateactivity", "sleepactivity", "starter", "tracker", "appupdate", "geofencereceiver"}) {
			Class<?> c = Class.forName("online.privavan.app." + n);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(appupdate.class, "firstTime", true);
		set(geofencereceiver.class, "firstTime", true);
		set(BA.class, "handler", null);
		set(BA.class, "packageName", null);
		((List<?>) get(BA.class, "waiters")).clear();
		((List<?>) get(BA.class, "pending")).clear();
		set(ServiceHelper.StarterHelper.class, "starterCreated", false);
		((List<?>) get(ServiceHelper.StarterHelper.class, "waitForLayout")).clear();
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static Object get(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	public Activity launch() throws Exception {
		start(new Intent(app, main.class));
		return front();
	}

	public Activity open(Class<?> activity) throws Exception {
		start(new Intent(app, activity));
		step();
		return front();
	}

	/** Logs in through the app's own conserver, as the login screen does, and keeps the phone. */
	public void signIn() throws Exception {
		if (starter.processBA == null) {
			app.startService(new Intent(app, starter.class));
			step();
		}
		// Blocks until the login job completes; the same result the login screen would get.
		await(starter._api._login(Common.createMap(new Object[] {"phone", "09120000001", "password", "1234"})));
		starter._kvs._put("phone", "09120000001");
	}

	/** Signed in, the app opens the main screen; its pages load. */
	public mainactivity mainScreen() throws Exception {
		signIn();
		launch();
		if (!until(() -> at(mainactivity.class))) throw new AssertionError("no main screen");
		run(200);
		return (mainactivity) front();
	}

	/** Runs the app until the resumable sub completes; its result. */
	public Object await(Common.ResumableSubWrapper sub) throws Exception {
		// r[1] marks completion separately from the value, since a sub may complete with null.
		Object[] r = {null, null};
		starter.processBA.waitFor("complete", new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				r[0] = result[0];
				r[1] = true;
			}
		}, sub);
		if (!until(() -> r[1] != null)) throw new AssertionError("not completed");
		return r[0];
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	public int stackSize() {
		return stack.size();
	}

	public <T> T service(Class<T> c) {
		return services.containsKey(c) ? c.cast(services.get(c).get()) : null;
	}

	private void start(Intent i) throws Exception {
		// A target outside this app's package, or no component at all, counts as another app.
		if (i.getComponent() == null || !i.getComponent().getPackageName().equals(app.getPackageName())) {
			// The system's permission dialog waits for a user that is not there.
			if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) external.add(i);
			return;
		}
		// Pause the front only if it is resumed, then start the new activity on top of it.
		if (!stack.isEmpty() && resumed.remove(front())) stack.get(stack.size() - 1).pause();
		// setup runs create, start and resume in order.
		ActivityController<?> ac = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
		stack.add(ac);
		resumed.add(ac.get());
		if (onScreen != null) onScreen.accept(ac.get());
	}

	/** One turn: started services and activities are created, finished activities leave, 10 ms pass. */
	public void step() throws Exception {
		Intent i;
		// A service is created once, and each start request then delivers its intent through
		// startCommand.
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			Class<?> c = Class.forName(i.getComponent().getClassName());
			ServiceController<?> sc = services.get(c);
			if (sc == null) services.put(c, sc = Robolectric.buildService(c.asSubclass(android.app.Service.class), i).create());
			sc.withIntent(i).startCommand(0, 0);
		}
		while ((i = shadowOf(app).getNextStartedActivity()) != null) start(i);
		// Walking down from the top keeps the indices valid while entries are removed.
		for (int k = stack.size() - 1; k >= 0; k--) {
			ActivityController<?> ac = stack.get(k);
			if (!ac.get().isFinishing()) continue;
			if (resumed.remove(ac.get())) ac.pause();
			ac.stop().destroy();
			stack.remove(k);
			// Only when the removed activity was the top one and another lies below does the one
			// below resume; for example, if a stack of 2 loses index 1, then k equals the new size
			// 1 and index 0 resumes.
			if (k == stack.size() && k > 0 && !resumed.contains(front())) {
				stack.get(k - 1).resume();
				resumed.add(front());
				if (onScreen != null) onScreen.accept(front());
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** The user comes back from another app (the system settings) to the screen in front. */
	public void comeBack() throws Exception {
		// The pause and resume come in one go, with nothing run between them.
		stack.get(stack.size() - 1).pause().resume();
		step();
	}

	/** Runs the app until the condition holds (false after about ten simulated seconds). */
	public boolean until(BooleanSupplier condition) throws Exception {
		// 1000 turns of 10 ms each give about ten simulated seconds.
		for (int n = 0; n < 1000; n++) {
			step();
			if (condition.getAsBoolean()) return true;
			// Real time also passes between turns, for work that is not on the main looper.
			Thread.sleep(3);
		}
		return false;
	}

	/** Runs the app for the given simulated time. */
	public void run(long milliseconds) throws Exception {
		// Steps of 10 ms round up: 15 ms gives turns at t = 0 and 10, which is 20 ms.
		for (long t = 0; t < milliseconds; t += 10) {
			step();
			Thread.sleep(1);
		}
	}

	public boolean at(Class<?> activity) {
		// An activity that is finishing no longer counts as the one shown.
		return front() != null && front().getClass() == activity && !front().isFinishing();
	}

	public void click(int id) {
		front().findViewById(id).performClick();
	}

	/** The texts of the views of a screen. */
	public static List<String> texts(View v) {
		ArrayList<String> out = new ArrayList<>();
		// Only visible views with non-empty text are counted, and a hidden group hides all its
		// children; buttons and edit texts are TextViews too.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) out.addAll(texts(((ViewGroup) v).getChildAt(k)));
		return out;
	}
}
