// Stand-in for Basic4android's runtime: Notification (built on Android's Notification.Builder).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private int importance = NotificationManager.IMPORTANCE_DEFAULT;
	private String icon = "icon";

	public void Initialize() {
		Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
	}

	public void Initialize2(int importanceLevel) {
		importance = importanceLevel;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Context ctx = BA.applicationContext;
		String channel = "channel_" + importance;
		manager().createNotificationChannel(new NotificationChannel(channel, channel, importance));
		// Basic4android also takes an empty string here for the current activity, but this stub
		// casts the argument to Class, so anything other than a Class throws ClassCastException.
		PendingIntent pi = PendingIntent.getActivity(ctx, 0, new Intent(ctx, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE);
		setObject(new Notification.Builder(ctx, channel).setContentTitle(title).setContentText(body).setContentIntent(pi)
				.setSmallIcon(ctx.getResources().getIdentifier(icon, "drawable", BA.packageName)).build());
	}

	public void Notify(int id) {
		manager().notify(id, getObject());
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
