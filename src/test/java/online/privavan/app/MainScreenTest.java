/*
 * Drives the main screen through Host. Some tests sign in, open the app and then act on its pages:
 * the profile form, the bar list and search, map tracking, the barpin button and the tracker
 * notification. Location comes from the shadow LocationManager, and what the app sends is read
 * back from Server's static maps and counters. The last two tests check the font scale handling
 * and the Persian calendar conversion directly.
 */
package online.privavan.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.objects.B4XViewWrapper;

import standin.Server;

/** Tests of the main screen, profile, bars, map tracking, barpin and tracker service. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private static LocationManager locations(Host h) {
		// Grants fine location and turns on GPS, so the app can request fixes without a dialog.
		shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) h.app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		return lm;
	}

	private static Location fix(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		// A current timestamp, so the fix is recent when it arrives.
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void pagesAreCreatedAndSwitchedByTheTabs() throws Exception {
		Host h = new Host();
		mainactivity m = h.mainScreen();
		// The profile page is the first page shown.
		assertTrue(m._profile._mroot.getVisible());
		assertFalse(m._bars._mroot.getVisible());
		assertTrue(m._bars._etsearch.IsInitialized() && m._map._btmylocation.IsInitialized() && m._barpin._btstartbarpin.IsInitialized());
		h.click(R.id.bttab4);
		assertTrue(m._bars._mroot.getVisible());
		assertFalse(m._profile._mroot.getVisible());
		h.click(R.id.bttab2);
		assertTrue(m._barpin._mroot.getVisible());
		assertFalse(m._bars._mroot.getVisible());
	}

	@Test
	public void profileShowsSaveOnlyForAValidChangeAndSavesIt() throws Exception {
		Host h = new Host();
		h.signIn();
		starter._kvs._put("name", "Ali");
		starter._kvs._put("num", "0012345679");
		h.launch();
		assertTrue(h.until(() -> h.at(mainactivity.class)));
		h.run(100);
		main_t1_profile p = ((mainactivity) h.front())._profile;
		assertEquals("Ali", p._etname.getText());
		assertEquals("09120000001", p._etmobile.getText());
		// With the stored values unchanged, there is nothing to save.
		assertFalse(p._btsave.getVisible());
		// Fails the check digit, so save stays hidden.
		p._etnum.setText("0012345678");
		assertFalse(p._btsave.getVisible());
		// Passes the check digit and differs from the stored value, so save shows.
		p._etnum.setText("1000000011");
		assertTrue(p._btsave.getVisible());
		p._etname.setText("Ali");
		assertFalse(p._btsave.getVisible());
		p._etshaba.setText("050170000000123456789012");
		assertTrue(p._btsave.getVisible());
		p._btsave.getObject().performClick();
		// Waits for both the server to receive the profile and save to hide again.
		assertTrue(h.until(() -> !p._btsave.getVisible() && Server.profiles.containsKey("09120000001")));
		JSONObject sent = Server.profiles.get("09120000001");
		assertEquals("1000000011", sent.getString("num"));
		assertEquals("09120000001", sent.getString("phone"));
		// The shaba is also kept locally after saving.
		assertEquals("050170000000123456789012", starter._kvs._get("shaba"));
	}

	private static List<List<String>> rows(main_t3_bars b) {
		ArrayList<List<String>> rows = new ArrayList<>();
		ViewGroup content = (ViewGroup) b._lv._content.getObject();
		// One list of texts per row of the list view.
		for (int i = 0; i < content.getChildCount(); i++) rows.add(Host.texts(content.getChildAt(i)));
		return rows;
	}

	@Test
	public void barsAreListedAndSearched() throws Exception {
		Host h = new Host();
		main_t3_bars b = h.mainScreen()._bars;
		// The list holds five entries once loaded.
		assertTrue(h.until(() -> b._lv._values.getSize() == 5));
		List<List<String>> rows = rows(b);
		// Amounts use thousands separators, and fields without a value are left out of a row.
		assertEquals(List.of("Cement از Mashhad به Tehran", "تنی: 1,250,000 با انعام: 500,000 تا 800,000"), rows.get(0));
		assertEquals(List.of("Wheat از Herat Road به Mashhad", "تنی: 980,001"), rows.get(1));
		assertEquals(List.of("Steel از Isfahan به Tabriz", "انعام: 300,000"), rows.get(2));
		// The fifth row shows no visible text at all.
		assertEquals(List.of(), rows.get(4));
		b._etsearch.setText("tehran");
		// Two clicks in a row must not duplicate the results.
		b._btsearch.getObject().performClick();
		b._btsearch.getObject().performClick();
		assertTrue(h.until(() -> b._lv._values.getSize() == 3 && !b._loading.getVisible()));
		// After 500 ms more the count is still 3, so the second search did not add rows.
		h.run(500);
		assertEquals(3, b._lv._values.getSize());
		assertEquals("Rice از Rasht به Tehran", rows(b).get(1).get(0));
	}

	/** On the map page, my-location is tapped and a fix comes: the map centres on it. */
	private static void myLocationGetsAFix(Host h, LocationManager lm, main_t2_neshan map) throws Exception {
		h.click(R.id.bttab3);
		map._btmylocation.getObject().performClick();
		h.run(100);
		shadowOf(lm).simulateLocation(fix(36.2880, 59.6157));
		// The tag "start" appears once a fix has arrived and tracking is on.
		assertTrue(h.until(() -> "start".equals(map._btmylocation.getTag())));
		assertEquals(36.2880, map._neshan.cameraLatitude, 1e-9);
	}

	@Test
	public void myLocationStartsTrackingAndEachMovedFixIsSentOnce() throws Exception {
		Host h = new Host();
		LocationManager lm = locations(h);
		main_t2_neshan map = h.mainScreen()._map;
		myLocationGetsAFix(h, lm, map);
		// The first fix is sent to the server once.
		assertTrue(h.until(() -> Server.tracks == 1));
		h.run(3000);
		// No more fixes come, so nothing else is sent in three seconds, and only one marker is
		// shown.
		assertEquals(1, Server.tracks);
		assertEquals(1, map._neshan.markers.size());
		assertArrayEquals(new double[] {36.2880, 59.6157}, Server.positions.get("09120000001"), 1e-9);
		shadowOf(lm).simulateLocation(fix(36.3114, 59.5998));
		// A moved fix is sent again and moves the same marker.
		assertTrue(h.until(() -> Server.tracks == 2));
		assertEquals(36.3114, map._neshan.markers.get(0).latitude, 1e-9);
		// A second tap stops tracking: the third fix sends nothing.
		map._btmylocation.getObject().performClick();
		shadowOf(lm).simulateLocation(fix(34.7400, 60.7756));
		h.run(3000);
		assertEquals(2, Server.tracks);
	}

	@Test
	public void locationOffOpensTheSettingsAndAfterComingBackWithGpsOnMyLocationGetsItsFix() throws Exception {
		Host h = new Host();
		LocationManager lm = locations(h);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		main_t2_neshan map = h.mainScreen()._map;
		// With every provider off, the app opens the location settings, which Host records instead
		// of running.
		assertTrue(h.until(() -> h.external.stream().anyMatch(i -> Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(i.getAction()))));
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Returning resumes the main screen, which now finds GPS on.
		h.comeBack();
		myLocationGetsAFix(h, lm, map);
	}

	@Test
	public void aFixWhileTheGiftScreenIsInFrontLeavesItInFront() throws Exception {
		Host h = new Host();
		LocationManager lm = locations(h);
		h.mainScreen();
		h.click(R.id.btgift);
		assertTrue(h.until(() -> h.at(giftactivity.class)));
		shadowOf(lm).simulateLocation(fix(36.2880, 59.6157));
		h.run(300);
		assertTrue(h.at(giftactivity.class));
		assertEquals(2, h.stackSize());
		// The fix still reaches mainactivity's static _lastlocation, but the gift screen stays on
		// top and no other screen is pushed.
		assertEquals(36.2880, mainactivity._lastlocation.getLatitude(), 1e-9);
	}

	@Test
	public void permissionDeniedThenGrantedStartsTheTrackerWhenTheMainScreenResumes() throws Exception {
		Host h = new Host();
		mainactivity m = h.mainScreen();
		// Denial leaves the tracker service unstarted.
		m.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
		h.run(100);
		assertNull(h.service(tracker.class));
		shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		h.comeBack();
		// Resuming with the permission granted starts the tracker.
		assertTrue(h.until(() -> h.service(tracker.class) != null));
	}

	@Test
	public void barpinButtonOpensTheWebAppInTheBrowser() throws Exception {
		Host h = new Host();
		h.mainScreen()._barpin._btstartbarpin.getObject().performClick();
		assertTrue(h.until(() -> !h.external.isEmpty()));
		assertEquals(Intent.ACTION_VIEW, h.external.get(0).getAction());
		// The barpin page opens a fixed web address with ACTION_VIEW, outside the app.
		assertEquals("https://webapp.freight.example/fa/webapp/home/app/index", h.external.get(0).getDataString());
	}

	@Test
	public void trackerPostsThePersianDateAndUpdatesItWithAFix() throws Exception {
		Host h = new Host();
		LocationManager lm = locations(h);
		h.mainScreen();
		assertTrue(h.until(() -> h.service(tracker.class) != null));
		String today = tracker._dc._arraytodate(tracker._dc._persiandatenow());
		Notification n = shadowOf(h.service(tracker.class)).getLastForegroundNotification();
		assertEquals(today, n.extras.getString(Notification.EXTRA_TITLE));
		// Before a fix, the notification shows the date as its title and "..." as its text.
		assertEquals("...", n.extras.getString(Notification.EXTRA_TEXT));
		shadowOf(lm).simulateLocation(fix(34.5644661, 60.1428881));
		NotificationManager nm = (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Coordinates are rounded to five decimals: 34.5644661 becomes 34.56447 and 60.1428881
		// becomes 60.14289, in notification id 1.
		assertTrue(h.until(() -> "34.56447 / 60.14289".equals(shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TEXT))));
	}

	@Test
	public void textKeepsItsDesignedSizeUnderASmallUserFontScale() throws Exception {
		// At a font scale of 0.85, a 20 sp label would normally measure 20 × density × 0.85.
		RuntimeEnvironment.setFontScale(0.85f);
		new Host().signIn();
		FrameLayout panel = new FrameLayout(starter.processBA.context);
		TextView label = new TextView(starter.processBA.context);
		label.setTextSize(20);
		panel.addView(label);
		B4XViewWrapper root = new B4XViewWrapper();
		root.setObject(panel);
		lib._removepaddingfromallview(starter.processBA, root);
		// After _removepaddingfromallview, the size is 20 × density, so the user's font scale no
		// longer applies.
		assertEquals(20 * label.getResources().getDisplayMetrics().density, label.getTextSize(), 0.01);
	}

	@Test
	public void persianCalendar() throws Exception {
		dateconverter dc = new dateconverter();
		// The cases cover the first day of a year, the end of a 31-day month and the start of a
		// 30-day month, and a final month with 30 days.
		assertArrayEquals(new int[] {1403, 1, 1}, dc._gregoriantojalali(2024, 3, 20));
		assertArrayEquals(new int[] {1404, 1, 1}, dc._gregoriantojalali(2025, 3, 21));
		assertArrayEquals(new int[] {1402, 10, 1}, dc._gregoriantojalali(2023, 12, 22));
		assertArrayEquals(new int[] {1403, 6, 31}, dc._gregoriantojalali(2024, 9, 21));
		assertArrayEquals(new int[] {1403, 7, 1}, dc._gregoriantojalali(2024, 9, 22));
		assertArrayEquals(new int[] {1403, 12, 30}, dc._gregoriantojalali(2025, 3, 20));
		// _arraytodate writes the year, the month and the day with slashes, with month and day
		// padded to two digits.
		assertEquals("1405/09/24", dc._arraytodate(dc._gregoriantojalali(2026, 12, 15)));
	}
}
