/*
 * Handles geofencing broadcasts. onReceive sets up the shared BA once per process and then raises
 * receiver_receive, which reads the Play Services GeofencingEvent out of the intent. Each
 * triggering geofence's request id goes, after this handler returns, to the starter's
 * Geofence_Enter or Geofence_Exit depending on the transition. Every module's process globals are
 * run before the first event is handled.
 */
package online.privavan.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

/**
 * Receives the geofencing events and hands each fence to the starter's Geofence_Enter or
 * Geofence_Exit.
 */
public class geofencereceiver extends BroadcastReceiver{
	/**
	 * Created on the first broadcast and kept for the life of the process; every later receive
	 * shares it.
	 */
	public static BA processBA;
	private ReceiverHelper _receiver;
	static geofencereceiver mostCurrent;
	/**
	 * True only for the first broadcast in this process; it is passed to receiver_receive and then
	 * cleared.
	 */
	private static boolean firstTime = true;
public static Class<?> getObject() {
    return geofencereceiver.class;
}
@Override
	public void onReceive(final Context context, final Intent intent) {
 		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "online.privavan.app.geofencereceiver");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
				// Looks main up by package name and runs initializeProcessGlobals, which does its
				// work once per process. A failure is rethrown unchecked, and the broadcast is
				// then not handled.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// The sub table is loaded once, together with the BA.
			processBA.loadHtSubs(this.getClass());
        }
        // A new helper is made for each call, bound to this receiver instance.
        _receiver = new ReceiverHelper(this);
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "CREATE", true, "online.privavan.app.geofencereceiver", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (geofencereceiver) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject((android.content.Intent) intent);
		// raiseEvent reaches _receiver_receive by name through the loaded sub table; firstTime
		// still holds this broadcast's value here.
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        firstTime = false;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public online.privavan.app.main _main = null;
public online.privavan.app.loginactivity2 _loginactivity2 = null;
public online.privavan.app.loginactivity _loginactivity = null;
public online.privavan.app.mainactivity _mainactivity = null;
public online.privavan.app.updateactivity _updateactivity = null;
public online.privavan.app.giftactivity _giftactivity = null;
public online.privavan.app.app _app = null;
public online.privavan.app.appupdate _appupdate = null;
public online.privavan.app.introactivity _introactivity = null;
public online.privavan.app.lib _lib = null;
public online.privavan.app.searchactivity _searchactivity = null;
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4j.object.JavaObject _event = null;
int _transition = 0;
anywheresoftware.b4a.objects.collections.List _fences = null;
String _id = "";
// fromIntent reads the geofencing extras of the intent this receiver was given.
_event = new anywheresoftware.b4j.object.JavaObject().InitializeStatic("com.google.android.gms.location.GeofencingEvent").RunMethodJO("fromIntent",new Object[]{_startingintent.getObject()});
// On error, no fence is reported at all.
if ((Boolean)(_event.RunMethod("hasError",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("730146561","Geofence error",0);
if (true) return "";};
// The transition kind; one value applies to every fence in the list.
_transition = (int)(BA.ObjectToNumber(_event.RunMethod("getGeofenceTransition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Wraps the Java list of triggering geofences; an empty list sends nothing.
_fences = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), _event.RunMethod("getTriggeringGeofences",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
for (int _i = 0; _i < _fences.getSize(); _i++) {
// The request id given when the fence was registered, passed to the starter unchanged.
_id = BA.ObjectToString(((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _fences.Get(_i))).RunMethod("getRequestId",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// 1 is GEOFENCE_TRANSITION_ENTER and 2 GEOFENCE_TRANSITION_EXIT.
if (_transition==1) { 
// CallSubDelayed2 queues the call, so the starter sub runs after this handler returns. Transitions
// other than 1 and 2 send nothing.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(starter.getObject()),"Geofence_Enter",(Object)(_id));
 }else if(_transition==2) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(starter.getObject()),"Geofence_Exit",(Object)(_id));
 };
}
return "";
}
/**
 * Nothing to set up, but main.initializeProcessGlobals still calls it.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
