/*
 * Checks how the app starts and keeps a session: the choice between intro, login and main, and the
 * login that writes the AccessToken file and the stored phone. It also covers token refresh and
 * 401 handling, the sleep screen when the Server is down, and the update download handed to the
 * package installer. Each test builds a fresh Host and drives it with launches, clicks and until
 * waits, editing Server.data or the token file to set up its case.
 */
package online.privavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import standin.Server;

/** Tests of the start, intro, login and session, sleep and update. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Reads the AccessToken file from the internal dir as JSON text.
	 */
	private static String tokens() throws Exception {
		return Common.File.ReadString(Common.File.getDirInternal(), "AccessToken");
	}

	@Test
	public void firstRunGoesToIntroAndStoredTokenToMain() throws Exception {
		Host h = new Host();
		h.launch();
		assertTrue(h.until(() -> h.at(introactivity.class)));
		// After sign-in, a second launch skips the intro.
		h.signIn();
		h.launch();
		assertTrue(h.until(() -> h.at(mainactivity.class)));
	}

	@Test
	public void introPagesLeadToLogin() throws Exception {
		Host h = new Host();
		h.open(introactivity.class);
		View page1 = h.front().findViewById(R.id.pnlpage1), page2 = h.front().findViewById(R.id.pnlpage2);
		assertEquals(View.GONE, page2.getVisibility());
		h.click(R.id.btpage1);
		assertEquals(View.GONE, page1.getVisibility());
		assertEquals(View.VISIBLE, page2.getVisibility());
		h.click(R.id.btpage2);
		assertTrue(h.until(() -> h.at(loginactivity2.class)));
		// One more step lets the intro finish, leaving only login on the stack.
		h.step();
		assertEquals(1, h.stackSize());
	}

	@Test
	public void loginStoresTheTokensAndPhoneOnlyForTheRightPassword() throws Exception {
		Host h = new Host();
		h.open(loginactivity2.class);
		EditText phone = h.front().findViewById(R.id.etphone), password = h.front().findViewById(R.id.etpassword);
		h.click(R.id.btlogin);
		// With both fields empty the click only raises a toast.
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
		phone.setText("09120000001");
		password.setText("wrong");
		h.click(R.id.btlogin);
		assertTrue(h.until(() -> "wrong phone or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
		// A failed login writes neither the token file nor the phone.
		assertFalse(new File(Common.File.getDirInternal(), "AccessToken").exists());
		assertNull(starter._kvs._get("phone"));
		password.setText("1234");
		h.click(R.id.btlogin);
		assertTrue(h.until(() -> h.at(mainactivity.class)));
		JSONObject t = new JSONObject(tokens());
		assertTrue(t.getJSONObject("AccessToken").getString("token").length() > 0);
		// verify_time is compared as a millisecond time, so a fresh token must expire after now.
		assertTrue(t.getJSONObject("AccessToken").getLong("verify_time") > System.currentTimeMillis());
		assertEquals("09120000001", starter._kvs._get("phone"));
	}

	@Test
	public void expiredTokenIsRefreshedAndA401OpensLogin() throws Exception {
		Host h = new Host();
		h.signIn();
		JSONObject t = new JSONObject(tokens());
		// A verify_time of 0 marks the token expired, so the next API call must refresh it once
		// and store a new token.
		t.getJSONObject("AccessToken").put("verify_time", 0);
		Common.File.WriteString(Common.File.getDirInternal(), "AccessToken", t.toString());
		conserver._jobresult r = (conserver._jobresult) h.await(starter._api._bar(""));
		assertEquals(200, r.status);
		assertEquals(1, Server.refreshes);
		assertNotEquals(t.getJSONObject("AccessToken").getString("token"), new JSONObject(tokens()).getJSONObject("AccessToken").getString("token"));
		// After Server.reset the stored token is refused with 401; the test expects no refresh
		// attempt, only the login screen.
		Server.reset();
		r = (conserver._jobresult) h.await(starter._api._gift());
		assertEquals(401, r.status);
		assertEquals(0, Server.refreshes);
		assertTrue(h.until(() -> h.at(loginactivity2.class)));
	}

	@Test
	public void noServerShowsSleepAndRetryReconnects() throws Exception {
		Host h = new Host();
		// With the Server stopped, the launch must land on the sleep screen with a message; a
		// retry after restarting reaches the intro.
		Server.stop();
		h.launch();
		assertTrue(h.until(() -> h.at(sleepactivity.class)));
		assertTrue(((TextView) h.front().findViewById(R.id.lblmsg)).getText().length() > 0);
		Server.start();
		h.click(R.id.btretry);
		assertTrue(h.until(() -> h.at(introactivity.class)));
	}

	@Test
	public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
		Host h = new Host();
		// A latest_version of 2 makes the launch download the update.
		Server.data.put("latest_version", 2);
		h.launch();
		assertTrue(h.until(() -> !h.external.isEmpty()));
		assertTrue(h.at(updateactivity.class));
		Intent install = h.external.get(0);
		// The URI is built from the provider's authority, the shared folder name and the file name
		// install2.apk.
		assertEquals("content://online.privavan.app.provider/shared/install2.apk", install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Only the read grant bit is compared, whatever other flags are set.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// An APK is a zip archive, so its first two bytes are PK.
		assertEquals("PK", Common.File.ReadString(starter._provider._sharedfolder, "install2.apk").substring(0, 2));
		// Lowering latest_version back to 1 and sending the package-replaced broadcast must bring
		// the app back to the intro with a single activity.
		Server.data.put("latest_version", 1);
		new appupdate().onReceive(h.app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
		assertTrue(h.until(() -> h.at(introactivity.class)));
		assertEquals(1, h.stackSize());
	}
}
