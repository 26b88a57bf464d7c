/*
 * A two-page intro on one layout. Page 2 starts hidden, the page 1 button swaps the panels, and
 * the page 2 button opens loginactivity2 and closes this screen.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * First-run pages: page 1, then page 2, whose button opens the login screen.
 */
public class introactivity extends B4AActivity {
public static introactivity mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return introactivity.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage2 = null;
public online.privavan.app.main _main = null;
public online.privavan.app.loginactivity2 _loginactivity2 = null;
public online.privavan.app.loginactivity _loginactivity = null;
public online.privavan.app.mainactivity _mainactivity = null;
public online.privavan.app.updateactivity _updateactivity = null;
public online.privavan.app.giftactivity _giftactivity = null;
public online.privavan.app.app _app = null;
public online.privavan.app.appupdate _appupdate = null;
public online.privavan.app.geofencereceiver _geofencereceiver = null;
public online.privavan.app.lib _lib = null;
public online.privavan.app.searchactivity _searchactivity = null;
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("intro",mostCurrent.activityBA);
// Only page 1 shows at first; both panels come from the "intro" layout.
mostCurrent._pnlpage2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btpage1_click() throws Exception{
// Page 1 is hidden before page 2 is shown, so only one panel is visible.
mostCurrent._pnlpage1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlpage2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btpage2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(loginactivity2.getObject()));
// Finishing removes the intro from the back stack, so Back from the login screen does not come
// here.
mostCurrent._activity.Finish();
return "";
}
/**
 * No process globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
