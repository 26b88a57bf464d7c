/*
 * Drives the app under Robolectric through a Host helper and checks its gift, place search,
 * geofence, map and device-id code against the local test Server. Each test builds its own Host
 * and signs in or opens the main screen first. It then clicks views by id, reads the generated
 * modules' underscore fields and waits with until, whose boolean every assertion checks. Results
 * that arrive later are read with Host.await, and map-page callbacks are sent through the
 * WebView's JavaScript interface named B4A.
 */
package online.privavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.location.GeofencingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import standin.Server;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** Tests of the gift, place search, geofence and public calls. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	@Test
	public void giftOfferShowsAndAClaimIsPostedOnce() throws Exception {
		Host h = new Host();
		h.mainScreen();
		h.click(R.id.btgift);
		assertTrue(h.until(() -> h.at(giftactivity.class)));
		giftactivity g = (giftactivity) h.front();
		// The offer text shown must be the gift_offer value the Server holds, so changing that
		// data needs no change here.
		assertTrue(h.until(() -> g._lblmsg.getText().equals(Server.data.optString("gift_offer"))));
		// Pressing an operator button while the mobile field is still empty must only raise a
		// toast; the number is typed after this.
		h.click(R.id.btmci);
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
		g._etmobile.setText("09121112233");
		h.click(R.id.btmtn);
		assertTrue(h.until(() -> g._lblmsg.getText().equals("gift sent to 09121112233 (MTN)")));
		// A second claim for the same number through another operator is refused, so the claim is
		// tied to the number and not to the operator.
		h.click(R.id.btrightel);
		assertTrue(h.until(() -> g._lblmsg.getText().equals("gift already claimed for 09121112233")));
	}

	@Test
	public void placeSearchAddsAMarkerPerResultAndAMapClickNamesThePlace() throws Exception {
		Host h = new Host();
		mainactivity m = h.mainScreen();
		h.click(R.id.bttab3);
		m._map._btsearch.getObject().performClick();
		assertTrue(h.until(() -> h.at(searchactivity.class)));
		searchactivity s = (searchactivity) h.front();
		// An empty search is given time to run and must still add no markers.
		h.click(R.id.btsearch);
		h.run(100);
		assertEquals(0, s._osm._getmarkers().getSize());
		s._etsearch.setText("mashhad");
		h.click(R.id.btsearch);
		// The Server's data for this query yields two results, one marker each.
		assertTrue(h.until(() -> s._osm._mmarkers.getSize() == 2));
		DefaultJavascriptInterface page = (DefaultJavascriptInterface) shadowOf((WebView) s._osm._mwv.getObject()).getJavascriptInterface("B4A");
		// Calls the sub the way the map page does after a click, with latitude and longitude as
		// strings; the reverse lookup of that point must then fill the search field.
		page.CallSub("map_click", true, "36.2879", "59.6158");
		assertTrue(h.until(() -> s._etsearch.getText().equals("Imam Reza Shrine\u060c Samen\u060c Mashhad")));
	}

	@Test
	public void geofenceEnterAndExitPostTheirNotifications() throws Exception {
		Host h = new Host();
		h.signIn();
		NotificationManager nm = (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Transition 1 is read as an enter and 2 as an exit, as the titles asserted below show;
		// the second intent copies the fence list and only changes the transition.
		Intent enter = new Intent().putExtra(GeofencingEvent.TRANSITION, 1).putExtra(GeofencingEvent.FENCES, new String[] {"depot"});
		new geofencereceiver().onReceive(h.app, enter);
		// The enter notification is looked up under id 1 and the exit one under id 2.
		assertTrue(h.until(() -> shadowOf(nm).getNotification(1) != null));
		assertEquals("Enter: depot", shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
		new geofencereceiver().onReceive(h.app, new Intent(enter).putExtra(GeofencingEvent.TRANSITION, 2));
		assertTrue(h.until(() -> shadowOf(nm).getNotification(2) != null));
		assertEquals("Exit: depot", shadowOf(nm).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Exit: depot", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Builds an initialized point for the distance, route and lookup calls below.
	 */
	private static openstreetmap._latlng at(double lat, double lng) {
		openstreetmap._latlng l = new openstreetmap._latlng();
		l.Initialize();
		l.lat = lat;
		l.lng = lng;
		return l;
	}

	@Test
	public void neshanSearchAndOpenStreetMapCalls() throws Exception {
		Host h = new Host();
		h.signIn();
		// The query goes with a latitude and longitude as floats, and the awaited result is a Map
		// holding a count.
		Map found = (Map) h.await(starter._con._search("taybad", 34.7f, 60.7f));
		assertEquals(2, found.Get("count"));
		// A longer query narrows the count from 2 to 1.
		assertEquals(1, ((Map) h.await(starter._con._search("taybad terminal", 34.7f, 60.7f))).Get("count"));
		h.open(searchactivity.class);
		openstreetmap osm = ((searchactivity) h.front())._osm;
		WebView wv = (WebView) osm._mwv.getObject();
		WebViewClient client = wv.getWebViewClient();
		// Links outside the app are taken out of the WebView, while the bundled map page loads
		// inside it.
		assertTrue(client.shouldOverrideUrlLoading(wv, "https://leafletjs.com"));
		assertFalse(client.shouldOverrideUrlLoading(wv, "file:///android_asset/map.html"));
		openstreetmap._latlng from = at(36.2880, 59.6157), to = at(34.7400, 60.7756);
		// The awaited routes are turned into legs, each a list of [lat, lng] points.
		List routes = (List) h.await(osm._polylinegetfromtolocation(from, to));
		List legs = osm._polylinegetforuse(routes);
		assertEquals(9, ((java.util.List<?>) legs.Get(0)).size());
		// 36.2880 and 36.288 are the same double, so the first point of the first leg is the start
		// point as [lat, lng].
		assertEquals(java.util.List.of(36.288, 59.6157), ((java.util.List<?>) legs.Get(0)).get(0));
		float km = osm._polylinesadd(legs);
		assertEquals(osm._calculatedistance(from, to), km, 0.01);
		// 8 is one fewer than the 9 points of the first leg.
		assertEquals(8, osm._getpolyline().getSize());
		String route = shadowOf(wv).getLastEvaluatedJavascript();
		// The script is the failure message; the split counts how many times name: occurs in it.
		assertEquals(route, 1, route.split("name:").length - 1);
		// An empty name and zero arguments must give the red line colour.
		osm._polylineadd(legs, "", 0, 0, "");
		assertTrue(shadowOf(wv).getLastEvaluatedJavascript().contains("color: 'red',"));
		osm._executescript("map.getZoom()");
		assertEquals("map.getZoom()", shadowOf(wv).getLastEvaluatedJavascript());
		// 111.19 km is one degree of latitude on a sphere of radius 6371 km (6371 × π / 180); the
		// meter version must give 111194.
		assertEquals(111.19, osm._calculatedistance(at(34, 60), at(35, 60)), 0.01);
		assertEquals(111194, osm._calculatemeterdistance(at(34, 60), at(35, 60)));
		Map place = (Map) h.await(osm._searchbylocation(at(34.5645, 60.9440)));
		assertTrue(String.valueOf(place.Get("display_name")).startsWith("Dogharoun Border"));
		assertEquals(2, ((List) h.await(osm._searchbylocationandname(null, "taybad"))).getSize());
	}

	@Test
	public void uniqueIdGivesStableDeviceInfoAndIds() throws Exception {
		Host h = new Host();
		h.signIn();
		uniqueid u = new uniqueid();
		u._initialize(starter.processBA);
		// Calling twice and comparing checks that the info and the id stay the same across calls.
		assertEquals(u._getdeviceinfo().getObject(), u._getdeviceinfo().getObject());
		assertEquals("online.privavan.app", u._getdeviceinfo().Get("package_name"));
		assertEquals(u._getuniqueid(), u._getuniqueid());
		assertEquals(45340, u._chash("A"));
		// The expected value is the digits of both arguments in order: 12345 from the first, then
		// 12 and 34 from the second.
		assertEquals("123451234", u._findnumbers("12345", "ab12_c34"));
		String key = u._getuniqueid3();
		// A signed integer of 1 to 16 digits; the key itself is the failure message.
		assertTrue(key, key.matches("-?\\d{1,16}"));
	}
}
