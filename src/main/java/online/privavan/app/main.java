/*
 * Process entry point. initializeProcessGlobals runs every module's _process_globals once. The
 * launcher activity loads the splash, colours the status bar and calls _connect_to_server. That
 * resumable sub waits on starter._api._splash and picks the next screen from the reply, while
 * _connecting keeps overlapping calls out. Once the reply is handled, the splash activity finishes
 * if it still exists.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Launcher activity: shows the splash, asks the server through starter._api._splash and routes to
 * the update, main, intro or sleep screen, then finishes itself.
 */
public class main extends B4AActivity {
public static main mostCurrent;
public static BA processBA;
private static boolean processGlobalsRun = false;
public static Class<?> getObject() {
    return main.class;
}
/**
 * Runs the process globals of every module, once per process.
 */
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a nested call returns at once. It stays true even if a
    // module throws.
    if (processGlobalsRun) return;
    processGlobalsRun = true;
    try {
        main._process_globals();
        app._process_globals();
        lib._process_globals();
        starter._process_globals();
        tracker._process_globals();
        appupdate._process_globals();
        geofencereceiver._process_globals();
        introactivity._process_globals();
        loginactivity2._process_globals();
        loginactivity._process_globals();
        mainactivity._process_globals();
        updateactivity._process_globals();
        giftactivity._process_globals();
        searchactivity._process_globals();
        sleepactivity._process_globals();
        b4xcollections._process_globals();
        httputils2service._process_globals();
    } catch (Exception e) {
        // A module failure reaches the caller unchecked, for example geofencereceiver.onReceive.
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * True from sending the splash request until its reply arrives; _process_globals resets it to
 * false.
 */
public static boolean _connecting = false;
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
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
lib._setstatusbarcolor(mostCurrent.activityBA,app._getstatuscolor(mostCurrent.activityBA));
_connect_to_server();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _connect_to_server() throws Exception{
ResumableSub_Connect_to_Server rsub = new ResumableSub_Connect_to_Server(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Connect_to_Server extends BA.ResumableSub {
public ResumableSub_Connect_to_Server(online.privavan.app.main parent) {
this.parent = parent;
}
online.privavan.app.main parent;
online.privavan.app.conserver._jobresult _result = null;
String _url = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// A second call while one is under way (a retry and the delayed call that started main) is dropped.
if (_connecting) { 
if (true) return;};
_connecting = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(starter._api._splash()));
this.state = 1;
return;
case 1:
this.state = -1;
// Cleared before the result is read, so a later call can connect again whatever the outcome.
_connecting = anywheresoftware.b4a.keywords.Common.False;
_result = (online.privavan.app.conserver._jobresult) result[0];
if (_result.status==200) { 
_url = "";
// data may be uninitialized; _url then stays "" and no update starts.
if (_result.data.IsInitialized()) { 
_url = BA.ObjectToString(_result.data.GetDefault((Object)("update_url"),(Object)("")));};
// The text "null" counts as no URL: an update_url of "null" leads on to the token check.
if (_url.length()>0 && (_url).equals("null") == false) { 
// CallSubDelayed2 starts updateactivity if needed and calls its Download with the URL.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(updateactivity.getObject()),"Download",(Object)(_url));
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AccessToken")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mainactivity.getObject()));
 }else { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(introactivity.getObject()));
 };
 }else { 
// The message is handed over through sleepactivity's public static field before that screen
// starts.
sleepactivity._msg = _result.msg;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(sleepactivity.getObject()));
 };
// Skipped when no activity instance is current.
if (mostCurrent != null) { 
mostCurrent._activity.Finish();};
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
// Ensures that a fresh process starts with no connection marked as under way.
_connecting = false;
return "";
}
}
