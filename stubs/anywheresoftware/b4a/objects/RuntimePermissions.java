// Stand-in for Basic4android's runtime: RuntimePermissions.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** Raises Activity_PermissionResult: at once when granted, else after the system dialog. */
	public void CheckAndRequest(final BA ba, final String permission) {
		if (Check(permission) || ba.activity == null) {
			final boolean result = Check(permission);
			BA.post(new Runnable() {
				public void run() {
					ba.raiseEvent(null, "activity_permissionresult", permission, result);
				}
			});
		} else ba.activity.requestPermissions(new String[] {permission}, 1);
	}
}
