/*
 * Shows one message screen: at creation the label takes the static _msg, or a fixed text when _msg
 * is empty, and the retry button asks main to run Connect_to_Server and then closes this screen.
 * _msg is read only in _activity_create, so a caller must set it before the activity starts, and a
 * value set afterwards does not show until the screen is created again.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Shown when the server cannot be reached: the reason, and a retry that reconnects through main.
 */
public class sleepactivity extends B4AActivity {
public static sleepactivity mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return sleepactivity.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it outlives this screen and keeps its value between openings; _process_globals
 * empties it.
 */
public static String _msg = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
public online.privavan.app.main _main = null;
public online.privavan.app.loginactivity2 _loginactivity2 = null;
public online.privavan.app.loginactivity _loginactivity = null;
public online.privavan.app.mainactivity _mainactivity = null;
public online.privavan.app.updateactivity _updateactivity = null;
public online.privavan.app.giftactivity _giftactivity = null;
public online.privavan.app.app _app = null;
public online.privavan.app.appupdate _appupdate = null;
public online.privavan.app.geofencereceiver _geofencereceiver = null;
public online.privavan.app.introactivity _introactivity = null;
public online.privavan.app.lib _lib = null;
public online.privavan.app.searchactivity _searchactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("sleep",mostCurrent.activityBA);
// An empty msg means no answer came back at all.
if ((_msg).equals("")) { 
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f"));
 }else { 
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence(_msg));
 };
return "";
}
public static String  _btretry_click() throws Exception{
// CallSubDelayed runs main's sub once main can take it, after this event; Finish then removes this
// screen whatever the reconnect's outcome, so the screen shows again only if it is started again.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"Connect_to_Server");
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_msg = "";
return "";
}
}
