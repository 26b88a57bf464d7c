// Stand-in for Basic4android's runtime: the activity lifecycle that its generated activities carry
// (process BA per module, starter service first, Activity_Create / Resume / Pause / KeyPress /
// PermissionResult raised by name, delayed calls run once the activity has resumed).
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public abstract class B4AActivity extends Activity {
	public BA activityBA;
	public ActivityWrapper _activity;
	private boolean created, resumed;
	private BA processBA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Class<?> module = getClass();
		processBA = BA.moduleBA(module);
		final boolean firstTime = processBA == null;
		if (firstTime) {
			processBA = new BA(getApplicationContext(), null, null, getPackageName(), module.getName());
			setStatic("processBA", processBA);
			try {
				Class.forName(getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
			} catch (Exception e) {
				throw BA.rethrow(e);
			}
			processBA.loadHtSubs(module);
		}
		setStatic("mostCurrent", this);
		processBA.activity = this;
		activityBA = new BA(processBA, this, processBA.htSubs, module.getName());
		AbsoluteLayout root = new AbsoluteLayout(this);
		setContentView(root);
		_activity = new ActivityWrapper();
		_activity.setObject(root);
		Runnable create = new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
				processBA.raiseEvent2(null, true, "activity_create", false, firstTime);
				created = true;
				if (resumed) resumeModule();
			}
		};
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) create.run();
		else ServiceHelper.StarterHelper.addWaitForLayout(create);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		setStatic("mostCurrent", this);
		processBA.activity = this;
		if (created) resumeModule();
	}

	private void resumeModule() {
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
		BA.runPending(getClass());
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (created) processBA.raiseEvent(null, "activity_pause", isFinishing());
		processBA.setActivityPaused(true);
	}

	/**
	 * Activity_KeyPress is raised here on key up, while Basic4android raises it on key down and
	 * keeps a separate Activity_KeyUp event.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Object r = processBA.raiseEvent(null, "activity_keypress", keyCode);
		return Boolean.TRUE.equals(r) || super.onKeyUp(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++)
			processBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == 0);
	}

	private void setStatic(String name, Object value) {
		try {
			Field f = getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (Exception e) {
			throw BA.rethrow(e);
		}
	}
}
