// Stand-in for Basic4android's runtime: the helper a service module keeps, and the starter-first
// start order (StarterHelper: work waits in a queue until the starter service has been created).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	/**
	 * Basic4android reads this mode to move a started service into the foreground by itself when
	 * needed, but nothing here reads it, so only StartForeground does that.
	 */
	public int AutomaticForegroundMode;
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_DETACH);
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();
		private static boolean starterCreated;

		private static Class<?> starterClass() {
			try {
				return Class.forName(BA.packageName + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}

		/** True when the starter has been created, so a service may raise Service_Create at once. */
		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			return starterCreated;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated) return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
			BA.applicationContext.startService(new Intent(BA.applicationContext, starterClass()));
		}

		public static void removeWaitForLayout() {
		}

		/** Called by the starter once created: runs what waited for it. False when nothing waited. */
		public static boolean runWaitForLayouts() {
			starterCreated = true;
			boolean any = !waitForLayout.isEmpty();
			while (!waitForLayout.isEmpty()) waitForLayout.remove(0).run();
			return any;
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(inner != null ? inner : intent);
			return iw;
		}
	}
}
