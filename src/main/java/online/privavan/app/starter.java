/*
 * Hosts the process-wide starter service and the objects other modules share. The first create in
 * the process builds the shared BA runtime, runs the main module's process globals by reflection
 * and caches the handler methods. The service_create handler then initializes the provider,
 * connection, API and key-value store held in static fields. Broadcasts reach the service through
 * the nested receiver, and each start request either runs at once or waits until layouts are
 * ready, then raises service_start. The class also posts geofence notifications and runs the
 * resumable download of the update package into the provider's shared folder.
 */
package online.privavan.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
    /**
     * Wraps the incoming broadcast in a new intent for this service, under the b4a_internal_intent
     * extra, so the start handling can see what woke it. A null broadcast intent still starts the
     * service, just without the extra.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, true, BA.class);
        }

    }
    /**
     * Set on each create and never cleared here. The static handlers reach the live instance's
     * service helper and module fields through it.
     */
    static starter mostCurrent;
	/**
	 * Shared runtime for this module. It is built once per process because onCreate creates it
	 * only while it is null, so later service creates reuse it and its cached handlers.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The block below runs only on the first create in the process. Later creates skip
        // straight to building a fresh ServiceHelper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "online.privavan.app", "online.privavan.app.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);			    
            }
            try {
                // Calls the static initializeProcessGlobals of the package's main class by
                // reflection. Any failure, such as a missing class or method, is rethrown
                // unchecked and aborts the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on every create, and processBA.service is repointed so the shared
        // runtime targets this live instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "online.privavan.app.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // service_create is raised here before any start request is handled, so the objects set up
        // in _service_create exist by the time service_start runs.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // If the helper reports false, the service logs and stops itself straight after create.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The legacy onStart callback is routed into onStartCommand with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the helper accepts the start, handleStart runs through the first runnable. Otherwise
        // a deferred task is queued that unpauses the runtime, raises service_create again,
        // handles the start and then removes itself from the wait list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means the system does not recreate the service by itself after killing
        // it.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Looks up the cached service_start handler. If it declares a parameter, the start intent is
     * first turned into an IntentWrapper; if no handler is cached, nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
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
        // Only logs. It raises no service_destroy and leaves processBA and mostCurrent set, so the
        // shared objects outlive the service instance.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// No binder is returned, so clients cannot bind to this service.
		return null;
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
public online.privavan.app.geofencereceiver _geofencereceiver = null;
public online.privavan.app.introactivity _introactivity = null;
public online.privavan.app.lib _lib = null;
public online.privavan.app.searchactivity _searchactivity = null;
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
/**
 * Process-wide objects created in _process_globals and initialized in _service_create. Other
 * modules read them through these static fields; for example, the tracker checks location
 * permission through _rp.
 */
public static online.privavan.app.fileprovider _provider = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static online.privavan.app.connect _con = null;
public static online.privavan.app.keyvaluestore _kvs = null;
public static online.privavan.app.conserver _api = null;
/**
 * Returns true for every error and stack trace and does nothing else.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
		return true;
	}
public static void  _jobdone(online.privavan.app.httpjob _job) throws Exception{
}
/**
 * Runs the download coroutine synchronously up to its first wait, then hands back a wrapper the
 * caller can wait on. The file name arrives later through ReturnFromResumableSub.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _download_new_version(String _url) throws Exception{
ResumableSub_download_New_Version rsub = new ResumableSub_download_New_Version(null,_url);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Downloads the update APK into the shared folder; returns its file name, or "" on failure.
public static class ResumableSub_download_New_Version extends BA.ResumableSub {
public ResumableSub_download_New_Version(online.privavan.app.starter parent,String _url) {
this.parent = parent;
this._url = _url;
}
online.privavan.app.starter parent;
String _url;
online.privavan.app.httpjob _job = null;
String _res = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step. A break loops back to the switch, while a return either suspends
        // the coroutine (waiting in state 9) or ends it (state -1).
        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

// Starts the HTTP download with an empty job name and this module as the event target, then
// suspends. When jobdone fires for this job, resume runs again with the job in result[0] and state
// 9.
case 0:
this.state = 1;
_job = new online.privavan.app.httpjob();
_job._initialize(processBA,"",starter.getObject());
_job._download(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 9;
return;
case 9:
this.state = 1;
_job = (online.privavan.app.httpjob) result[0];
// _res starts empty, so any path that skips the write or the existence check returns an empty
// name.
_res = "";
if (true) break;

case 1:
this.state = 8;
// A failed job jumps straight to state 8 and skips the write; a successful one goes to state 3.
if (_job._success) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("721626887",BA.NumberToString(_job._getinputstream().BytesAvailable()),0);
// The whole response is read into memory before writing. Passing False as the append flag
// overwrites any earlier install2.apk.
_b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(_job._getinputstream().getObject());
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(starter._provider._sharedfolder,"install2.apk",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
if (true) break;

case 4:
this.state = 7;
// Example: a successful download that leaves install2.apk in the shared folder sets _res to that
// name. If the file is absent, the flow goes from 4 to 7 to 8 and returns an empty string.
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._provider._sharedfolder,"install2.apk")) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("721626896","Size: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(starter._provider._sharedfolder,"install2.apk")),0);
_res = "install2.apk";
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
// State 8 is reached on both the failure and success paths, so the job is released before the
// result is returned.
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _res);
return;
}
}
}
}
/**
 * Posts notification id 1 and a long toast, both naming the fence; the notification targets the
 * main module's class.
 */
public static String  _geofence_enter(String _fence_id) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Enter: "+_fence_id),BA.ObjectToCharSequence("Enter"),mostCurrent._main.getObject());
_n.Notify((int) (1));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enter: "+_fence_id),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Works like the enter handler, but logs first and uses notification id 2, so an exit notification
 * does not replace an enter one.
 */
public static String  _geofence_exit(String _fence_id) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
anywheresoftware.b4a.keywords.Common.LogImpl("721561345","Exit: "+_fence_id,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Exit: "+_fence_id),anywheresoftware.b4a.keywords.Common.True);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Exit: "+_fence_id),BA.ObjectToCharSequence("Exit"),mostCurrent._main.getObject());
_n.Notify((int) (2));
return "";
}
/**
 * Only creates the shared objects. They are initialized later in _service_create, once processBA
 * exists.
 */
public static String  _process_globals() throws Exception{
_provider = new online.privavan.app.fileprovider();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_con = new online.privavan.app.connect();
_kvs = new online.privavan.app.keyvaluestore();
_api = new online.privavan.app.conserver();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
_con._initialize(processBA);
_api._initialize(processBA);
// The settings store is backed by a file named setting in the app's internal directory.
_kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves automatic foreground mode as soon as a start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
