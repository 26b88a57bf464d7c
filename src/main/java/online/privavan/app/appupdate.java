/*
 * Receives a broadcast and, after a two-second pause, asks the update activity to close if it is
 * not paused, then asks main to connect to the server. onReceive sets up the shared processBA once
 * per process, runs main's process globals and raises receiver_receive. That event starts the
 * ResumableSub_Receiver_Receive state machine. Each Sleep returns from resume, and the runtime
 * calls resume again to pick up at the saved state.
 */
package online.privavan.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class appupdate extends BroadcastReceiver{
	public static BA processBA;
	private ReceiverHelper _receiver;
	/**
	 * Set to the latest receiver instance on each broadcast; the state machine reads its module
	 * references through it.
	 */
	static appupdate mostCurrent;
	/**
	 * True only until the first broadcast in this process has been raised.
	 */
	private static boolean firstTime = true;
public static Class<?> getObject() {
    return appupdate.class;
}
@Override
	public void onReceive(final Context context, final Intent intent) {
 		mostCurrent = this;
		// Setup runs only once per process, since processBA stays set afterwards. Any reflection
		// failure is rethrown unchecked and aborts the broadcast.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "online.privavan.app.appupdate");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
        }
        // A new helper is created on every broadcast, unlike processBA.
        _receiver = new ReceiverHelper(this);
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "CREATE", true, "online.privavan.app.appupdate", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (appupdate) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject((android.content.Intent) intent);
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        // Cleared after raising the event, so later broadcasts report false.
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
public online.privavan.app.geofencereceiver _geofencereceiver = null;
public online.privavan.app.introactivity _introactivity = null;
public online.privavan.app.lib _lib = null;
public online.privavan.app.searchactivity _searchactivity = null;
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static void  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The sub runs with a null parent and works only through static fields.
ResumableSub_Receiver_Receive rsub = new ResumableSub_Receiver_Receive(null,_firsttime,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Receiver_Receive extends BA.ResumableSub {
public ResumableSub_Receiver_Receive(online.privavan.app.appupdate parent,boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._firsttime = _firsttime;
this._startingintent = _startingintent;
}
online.privavan.app.appupdate parent;
boolean _firsttime;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State 1 is overwritten right after Sleep. So when resume is called again after the 2000 ms wait,
// it starts at state 7, which logs and then moves to state 1.
this.state = 1;
// wait two seconds before continuing
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (2000));
this.state = 7;
return;

case 1:
this.state = 6;
// If the update activity is paused, state stays 6 and closing is skipped; either way the flow
// reaches state 6.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._updateactivity.getObject()))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._updateactivity.getObject()),"Close_Activity");
 if (true) break;

case 6:
// Setting state -1 before the call makes the loop's next pass return, which ends the sub.
this.state = -1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Connect_to_Server");
if (true) break;

case 7:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("710223618","StartActivity.Main",0);
 if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
}
