/*
 * Runs a foreground location-tracking service. On start it checks fine location permission through
 * the starter module's shared permissions object, enters the foreground with a dated notification
 * and starts the GPS. Each location update replaces that same notification with latitude and
 * longitude, throttled through a shared last-update time. A partial wake lock is taken at create,
 * and it is released along with stopping the GPS when service_destroy runs. Lifecycle handling
 * follows the starter's pattern: one BA per process, cached handlers, and starts that may wait
 * until layouts are ready.
 */
package online.privavan.app;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class tracker extends Service{
    /**
     * Forwards the broadcast as the b4a_internal_intent extra of a start intent for this service.
     * Unlike the starter's receiver, it passes false to the helper.
     */
    public static class tracker_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (tracker) OnReceive **");
            Intent in = new Intent(context, tracker.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, false, BA.class);
        }

    }
    /**
     * Set on create and cleared on destroy. The static handlers reach the service helper and the
     * starter module through it, so they rely on a live instance.
     */
    static tracker mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return tracker.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "online.privavan.app", "online.privavan.app.tracker");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);			    
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "online.privavan.app.tracker", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the helper allows it. Otherwise it runs later
        // from the deferred task queued in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tracker) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tracker) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (tracker) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (tracker) Destroy **");
    	// service_destroy runs first, stopping the GPS and releasing the wake lock, before the
    	// runtime's references are cleared and it is paused.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The foreground notification and every location update share this id, so each update replaces the
 * foreground notification instead of adding a new one.
 */
public static int _nid = 0;
public static anywheresoftware.b4a.gps.GPS _gps = null;
/**
 * True from a successful _track until service_destroy. It keeps the GPS from being started twice.
 */
public static boolean _tracking = false;
/**
 * Millisecond time of the last notification refresh. Starting at 0 means the first location update
 * refreshes the notification.
 */
public static long _lastupdatetime = 0L;
/**
 * Partial wake lock, taken in service_create and released in service_destroy.
 */
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _lock = null;
public static online.privavan.app.dateconverter _dc = null;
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
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest  _createlocationrequest() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _locrequest = null;
_locrequest = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_locrequest.Initialize();
_locrequest.SetInterval((long) (0));
return _locrequest;
}
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _title,String _text) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification1 = null;
_notification1 = new anywheresoftware.b4a.objects.NotificationWrapper();
// importance level
_notification1.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_notification1.setIcon("icon");
_notification1.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_text),mostCurrent._main.getObject());
return _notification1;
}
public static String  _flp_connectionfailed(int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("722347777","Failed to connect to location provider",0);
return "";
}
public static String  _flp_connectionsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("722282241","Connected to location provider",0);
return "";
}
public static String  _flp_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// Update the notification at most every 10 seconds
if (anywheresoftware.b4a.keywords.DateTime.getNow()>_lastupdatetime+10000) { 
// Example: with _lastupdatetime at 10000, an update at 18000 fails 18000 > 20000 and is skipped.
// One at 21000 posts the notification and moves _lastupdatetime to 21000.
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
// The title is the date produced by _dc, and the text formats latitude and longitude with the
// "2.5" pattern, separated by a slash.
_n = _createnotification(_dc._arraytodate(_dc._persiandatenow()),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.5",(Object)(_location1.getLatitude()))+" / "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.5",(Object)(_location1.getLongitude())));
_n.Notify(_nid);
_lastupdatetime = anywheresoftware.b4a.keywords.DateTime.getNow();
 };
return "";
}
/**
 * Same throttled update as the fused-provider handler, but every fix is logged, including those
 * that skip the notification. Both handlers share _lastupdatetime, so fixes from either source
 * count toward one ten-second window.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
anywheresoftware.b4a.keywords.Common.LogImpl("722478849","LocationChanged: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.5",(Object)(_location1.getLatitude()))+" / "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.5",(Object)(_location1.getLongitude())),0);
// Update the notification at most every 10 seconds
if (anywheresoftware.b4a.keywords.DateTime.getNow()>_lastupdatetime+10000) { 
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n = _createnotification(_dc._arraytodate(_dc._persiandatenow()),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.5",(Object)(_location1.getLatitude()))+" / "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.5",(Object)(_location1.getLongitude())));
_n.Notify(_nid);
_lastupdatetime = anywheresoftware.b4a.keywords.DateTime.getNow();
 };
return "";
}
public static String  _process_globals() throws Exception{
// notification ID
_nid = (int) (1);
_gps = new anywheresoftware.b4a.gps.GPS();
_tracking = anywheresoftware.b4a.keywords.Common.False;
_lastupdatetime = (long) (0);
_lock = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_dc = new online.privavan.app.dateconverter();
return "";
}
public static String  _service_create() throws Exception{
mostCurrent._service.AutomaticForegroundMode = 1;
// GPS events go to subs prefixed GPS, such as _gps_locationchanged.
_gps.Initialize("GPS");
// This lock is held until service_destroy releases it.
_lock.PartialLock(processBA);
_dc._initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
if (_tracking) { 
_gps.Stop();
 };
_tracking = anywheresoftware.b4a.keywords.Common.False;
_lock.ReleasePartialLock();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Without fine location permission the service neither enters foreground nor tracks, and stops so
// that service_destroy releases the wake lock. The permission must already be granted when it starts.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._rp.Check("android.permission.ACCESS_FINE_LOCATION"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("722085634","No permission",0);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(tracker.getObject()));
if (true) return "";
 };
// Enters the foreground before tracking starts, with placeholder text that the first location
// update replaces under the same id.
mostCurrent._service.StartForeground(_nid,(Notification)(_createnotification(_dc._arraytodate(_dc._persiandatenow()),"...").getObject()));
_track();
return "";
}
public static String  _track() throws Exception{
// Repeated starts return here, so the GPS is started only once while tracking.
if (_tracking) { 
if (true) return "";};
// Permission is checked again here, so _track itself never starts the GPS or sets _tracking
// without fine location permission.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._rp.Check("android.permission.ACCESS_FINE_LOCATION"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("722151171","No permission",0);
if (true) return "";
 };
// A zero minimum time and distance ask the GPS for updates as often as it can give them; the
// ten-second check in the handlers limits how often the notification changes.
_gps.Start(processBA,(long) (0),(float) (0));
_tracking = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
