package online.privavan.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstRunGoesToIntroAndStoredTokenToMain() throws Exception {
		Host h = new Host();
		h.launch();
		assertTrue(h.until(() -> h.at(introactivity.class)));
		Common.File.WriteString(Common.File.getDirInternal(), "AccessToken", "{}");
		h.launch();
		assertTrue(h.until(() -> h.at(mainactivity.class)));
	}
}
