/*
 * Wraps a fused location provider for a caller object. _initialize stores the callback and
 * event-name prefix and binds the provider's events to the "flp" subs. _a_create connects and
 * starts, and _a_resume starts again. Start is a resumable state machine: it asks the callback to
 * check fine-location permission, then checks location settings through a second resumable sub
 * that waits for the provider's settings event, and on success or a confirmed resolution dialog it
 * requests updates. Each update is forwarded to the callback's <EventName>_LocationChanged sub,
 * while status text goes only to the log via _setstate.
 */
package online.privavan.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsRequestBuilder;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus;

public class main_flp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it once by
     * reflection.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public RuntimePermissions _rp = null;
    public FusedLocationProviderWrapper _flp = null;
    public Object _mcallback = null;
    public String _meventname = "";
    public main _main = null;
    public loginactivity2 _loginactivity2 = null;
    public loginactivity _loginactivity = null;
    public mainactivity _mainactivity = null;
    public updateactivity _updateactivity = null;
    public giftactivity _giftactivity = null;
    public app _app = null;
    public appupdate _appupdate = null;
    public geofencereceiver _geofencereceiver = null;
    public introactivity _introactivity = null;
    public lib _lib = null;
    public searchactivity _searchactivity = null;
    public sleepactivity _sleepactivity = null;
    public starter _starter = null;
    public tracker _tracker = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;

	/**
	 * Builds this instance's BA only on the first call, then runs _class_globals, by reflection in
	 * shell mode or as an event otherwise; running it resets every field it assigns.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.main_flp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", main_flp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
		 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
		}
public String  _a_create() throws Exception{
// Connects only when not already connected, then starts the flow right away even if the connection
// is still pending; Start logs "Location provider not available" in that case and continues.
if (_flp.IsConnected()==__c.False) { 
_flp.Connect();};
_start();
return "";
}
public String  _a_pause(boolean _userclosed) throws Exception{
return "";
}
public String  _a_resume() throws Exception{
_start();
return "";
}
public Common.ResumableSubWrapper  _checklocationsettingstatus() throws Exception{
// Runs the sub at once up to its first wait and hands the caller a wrapper it can wait for.
ResumableSub_CheckLocationSettingStatus rsub = new ResumableSub_CheckLocationSettingStatus(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckLocationSettingStatus extends BA.ResumableSub {
public ResumableSub_CheckLocationSettingStatus(online.privavan.app.main_flp parent) {
this.parent = parent;
}
online.privavan.app.main_flp parent;
LocationSettingsRequestBuilder _f = null;
LocationSettingsResult _locationsettingsresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
 // State 0 sends the check and suspends; state 1 runs when the provider's locationsettingschecked
 // event fires and returns its LocationSettingsResult as this sub's result.
 for(;;) { 
  switch (state) {
  case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = -1;
// ask the provider whether the current settings satisfy the location request
_f = new LocationSettingsRequestBuilder();
_f.Initialize();
_f.AddLocationRequest(parent._createlocationrequest().getObject());
parent._flp.CheckLocationSettings(_f.Build());
Common.WaitFor("flp_locationsettingschecked", ba, this, null);
state = 1;
return;

case 1:
state = -1;
_locationsettingsresult = (LocationSettingsResult) result[0];
Common.ReturnFromResumableSub(this,_locationsettingsresult);
return;

default:
continue;
 }
}
}
}
public String  _class_globals() throws Exception{
_rp = new RuntimePermissions();
_flp = new FusedLocationProviderWrapper();
_mcallback = new Object();
_meventname = "";
return "";
}
public void  _complete(boolean _result) throws Exception{
}
public LocationRequest  _createlocationrequest() throws Exception{
LocationRequest _r = null;
_r = new LocationRequest();
_r.Initialize();
// Requests an interval of 0 ms; the settings check and RequestLocationUpdates both build their
// request here, so a change applies to both.
_r.SetInterval((long) (0));
return _r;
}
public String  _flp_connectionfailed(int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("719398657","Failed to connect to location provider",0);
return "";
}
public String  _flp_connectionsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("719333121","Connected to location provider",0);
return "";
}
public String  _flp_locationchanged(LocationWrapper _location1) throws Exception{
// forward the new location to the caller's <EventName>_LocationChanged sub, if it has one
if (__c.SubExists(ba,_mcallback,_meventname+"_LocationChanged")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_LocationChanged",(Object)(_location1));};
return "";
}
public void  _flp_locationsettingschecked(LocationSettingsResult _locationsettingsresult) throws Exception{
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
// innerInitialize runs _class_globals, which clears _mcallback and _meventname, so they must be
// assigned after it; the provider is initialized last with prefix "flp", routing its events to the
// _flp_ subs here.
innerInitialize(ba);
_mcallback = _callback;
_meventname = _eventname;
_flp.Initialize(this.ba,"flp");
return "";
}
public String  _setstate(String _state) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("719791873","SetState: "+_state,0);
return "";
}
public String  _settingsaregood() throws Exception{
// Reached from Start on SUCCESS, or when the resolution dialog returns true.
_setstate("Location enabled - waiting for updates");
_startlocationupdates();
return "";
}
public void  _start() throws Exception{
ResumableSub_Start rsub = new ResumableSub_Start(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Start extends BA.ResumableSub {
public ResumableSub_Start(online.privavan.app.main_flp parent) {
this.parent = parent;
}
online.privavan.app.main_flp parent;
boolean _result = false;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _settingsresult = null;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus.StatusCodes _sc = null;
Common.ResumableSubWrapper _rs = null;
boolean _locationsettingsupdated = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each case sets the next state before doing its work; a return suspends at a wait, and the
    // matching state (34, 35 or 36) resumes with result[0].
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// the caller performs the permission request and completes with the result
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew2(ba,parent._mcallback,"Permision_Check","android.permission.ACCESS_FINE_LOCATION"));
this.state = 34;
return;
case 34:
this.state = 1;
_result = (Boolean) result[0];
break;

case 1:
this.state = 4;
// Not being connected only adds a log line in state 3; both paths reach state 4.
if (parent._flp.IsConnected()==parent.__c.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._setstate("Location provider not available");
break;

case 4:
this.state = 5;
parent.__c.LogImpl("719267591","PERMISSION_ACCESS_FINE_LOCATION: "+BA.ObjectToString(_result),0);
break;

case 5:
this.state = 10;
// A denied permission returns here, so the flow ends before any settings check.
if (parent.__c.Not(_result)) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
return;

case 10:
this.state = 11;
break;

case 11:
this.state = 33;
if (_result) { 
this.state = 13;
}else 
{
this.state = 32;
}
break;

case 13:
this.state = 14;
// Tells the callback that permission was granted without waiting for it, then waits for the
// settings check result.
parent.__c.CallSubDelayed(ba,parent._mcallback,"Permission_true");
parent.__c.WaitFor("complete", ba, this, (Object)(parent._checklocationsettingstatus()));
this.state = 35;
return;
case 35:
this.state = 14;
_settingsresult = (LocationSettingsResult) result[0];
_sc = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus.StatusCodes();
break;

case 14:
this.state = 30;
// switchObjectToInt gives 0 for SUCCESS, 1 for RESOLUTION_REQUIRED and -1 otherwise; for example,
// any other status code lands in state 29 and logs "Not available".
switch (BA.switchObjectToInt(_settingsresult.GetLocationSettingsStatus().GetStatusCode(),_sc.SUCCESS,_sc.RESOLUTION_REQUIRED)) {
case 0:
this.state = 16;
break;
case 1:
this.state = 18;
break;
default:
this.state = 29;
break;
}
break;

case 16:
this.state = 30;
parent._settingsaregood();
break;

case 18:
this.state = 19;
parent._setstate("RESOLUTION_REQUIRED");
// the caller may show the resolution dialog and return a resumable sub to wait for
_rs = new Common.ResumableSubWrapper();
// If the returned wrapper is not initialized, the wait is skipped and _result, already set to
// false here, leads to "Not enabled".
_rs = (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (BA.ResumableSub) parent.__c.CallSubNew2(ba,parent._mcallback,"Show_Resolution_Dialog",(Object)(_settingsresult.GetLocationSettingsStatus())));
_result = parent.__c.False;
break;

case 19:
this.state = 22;
if (_rs.IsInitialized()) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 36;
return;
case 36:
this.state = 22;
// The dialog's boolean chooses between starting updates (true) and logging "Not enabled" (false).
_result = _locationsettingsupdated = (Boolean) result[0];
break;

case 22:
this.state = 27;
if (_result) { 
this.state = 24;
}else 
{
this.state = 26;
}
break;

case 24:
this.state = 27;
parent._settingsaregood();
break;

case 26:
this.state = 27;
parent._setstate("Not enabled");
break;

case 27:
this.state = 30;
break;

case 29:
this.state = 30;
parent._setstate("Not available");
break;

case 30:
this.state = 33;
break;

case 32:
this.state = 33;
parent._setstate("No permission");
break;

case 33:
this.state = -1;
break;

            }
        }
    }
}
public String  _startlocationupdates() throws Exception{
// Each new location then arrives as an _flp_locationchanged event.
_flp.RequestLocationUpdates(_createlocationrequest().getObject());
return "";
}
}
