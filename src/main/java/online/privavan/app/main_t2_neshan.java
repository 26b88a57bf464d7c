/*
 * Runs the map tab. `_initialize` starts a 1-second timer; `_a_pause` and `_a_resume` switch it
 * off and on. The location button's Tag is the tracking switch: a click while it is not "start"
 * asks the callback's `get_Location` for a fix, centres the map and sets it to "start", and a
 * click while it is "start" clears it. While the tag is "start", each tick asks for another fix,
 * moves the camera, swaps the position marker and reports the point through
 * `_starter._api._track`. The search button opens the search activity, and map and marker clicks
 * are only logged.
 */
package online.privavan.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;

import org.neshan.b4a.NeshanMapWrapper;

/**
 * Each instance owns one map view and one tracking timer, and shares state with its callback
 * through `get_Location`.
 */
public class main_t2_neshan extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This is static, so the sub lookup table is built by reflection only once, for all instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // `ba` is created only on the first call, but class globals below run on every call
            // and replace the map, button and timer wrappers.
            ba = new BA(_ba, this, htSubs, "online.privavan.app.main_t2_neshan");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", main_t2_neshan.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _mroot = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public org.neshan.b4a.NeshanMapWrapper _neshan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmylocation = null;
/**
 * This is the marker from the latest tick, kept so the next tick can remove it. It is null until a
 * tick adds one.
 */
public Object _mymarker = null;
public Object _searchmarker = null;
/**
 * It fires every 1000 ms from `_initialize` on, before `_a_create` has loaded the layout, but each
 * tick does nothing unless the button tag is "start".
 */
public anywheresoftware.b4a.objects.Timer _timer = null;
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
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_mcallback = new Object();
_meventname = "";
_mroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_neshan = new NeshanMapWrapper();
_btsearch = new ButtonWrapper();
_btmylocation = new ButtonWrapper();
_mymarker = __c.Null;
_searchmarker = __c.Null;
_timer = new Timer();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.B4XViewWrapper _mainview) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
_mroot = _mainview;
// The timer is enabled right away rather than waiting for `_a_resume`.
_timer.Initialize(ba,"timer",(long) (1000));
_timer.setEnabled(__c.True);
return "";
}
public String  _a_create() throws Exception{
// Clearing first means a repeated `_a_create` replaces the layout instead of stacking a second
// copy.
_mroot.RemoveAllViews();
_mroot.LoadLayout("main_t2_neshan",ba);
_lib._removepaddingfromallview(ba,_mroot);
_lib._bttitle(ba,_btsearch);
_lib._bttitle(ba,_btmylocation);
_neshan.setTrafficEnabled(__c.True);
// The camera starts at fixed coordinates until a location fix moves it.
_neshan.moveCamera(34.564466,60.142888,(float) (1.0));
return "";
}
public String  _a_pause(boolean _userclosed) throws Exception{
_timer.setEnabled(__c.False);
return "";
}
public String  _a_resume() throws Exception{
_timer.setEnabled(__c.True);
return "";
}
public boolean  _a_keyup(int _keycode) throws Exception{
return false;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _a_show() throws Exception{
_mroot.SetVisibleAnimated((int) (200),__c.True);
return _mroot;
}
public String  _btsearch_click() throws Exception{
// The search screen is a separate activity started from this panel's context.
__c.StartActivity(ba,(Object)(_searchactivity.getObject()));
return "";
}
/**
 * This does no work; it carries the "complete" event name that the location waits use.
 */
public void  _complete(LocationWrapper _result) throws Exception{
}
public void  _btmylocation_click() throws Exception{
ResumableSub_btMyLocation_Click rsub = new ResumableSub_btMyLocation_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btMyLocation_Click extends BA.ResumableSub {
public ResumableSub_btMyLocation_Click(online.privavan.app.main_t2_neshan parent) {
this.parent = parent;
}
online.privavan.app.main_t2_neshan parent;
anywheresoftware.b4a.gps.LocationWrapper _result = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4j.object.JavaObject _marker = null;
anywheresoftware.b4a.objects.collections.List _linepoints = null;
anywheresoftware.b4a.gps.LocationWrapper _sourcepoint = null;
anywheresoftware.b4a.gps.LocationWrapper _destinationpoint = null;
anywheresoftware.b4a.gps.LocationWrapper _loc = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
                this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A click while the tag is anything but "start" turns following on; a click while it is "start"
// turns it off.
if ((parent._btmylocation.getTag()).equals((Object)("start")) == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// This passes True where the timer passes False, then waits for "complete" on the object the
// callback returns.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew2(ba,parent._mcallback,"get_Location",(boolean)(parent.__c.True))));
this.state = 11;
return;
case 11:
this.state = 6;
_result = (anywheresoftware.b4a.gps.LocationWrapper) result[0];
parent._neshan.moveCamera(_result.getLatitude(),_result.getLongitude(),(float) (1.0));
// Zoom 17.5 is used for the first centring, and 20 is used when a tick finds no marker.
parent._neshan.setCameraZoom((float) (17.5),(float) (1));
// From now on, each timer tick follows the user's position.
parent._btmylocation.setTag((Object)("start"));
 if (true) break;

case 5:
this.state = 6;
// Clearing the tag stops the ticks from following. The button text grows back to size 22 after a
// pause of 1155 ms.
parent._btmylocation.setTag((Object)(""));
parent.__c.Sleep(ba,this,(int) (1155));
this.state = 12;
return;
case 12:
this.state = 6;
parent._btmylocation.SetTextSizeAnimated((int) (250),(float) (22));
 if (true) break;

case 6:
// Nothing is awaited here, so the sub stops without resuming
this.state = 7;
return;
case 13:
this.state = 7;
_item = (anywheresoftware.b4a.objects.collections.Map) result[0];
parent.__c.LogImpl("76422561",BA.ObjectToString(_item),0);
 if (true) break;

case 7:
this.state = 10;
if (_item.IsInitialized()==parent.__c.True && _item.getSize()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mymarker = (Object)(parent._neshan.addMarker(parent._lib._getdrawablenumber(ba,"marker"),(float) (53),_result.getLatitude(),_result.getLongitude()));
_destinationpoint.setLatitude(BA.ObjectToNumber(_item.Get((Object)("lat"))));
_destinationpoint.setLongitude(BA.ObjectToNumber(_item.Get((Object)("lng"))));
 if (true) break;

case 10:
this.state = -1;
_linepoints.Initialize();
_linepoints.Add((Object)(_sourcepoint.getObject()));
_linepoints.Add((Object)(_destinationpoint.getObject()));
parent._neshan.drawLine((java.util.List)(_linepoints.getObject()),parent._neshan.generateLineStyle("#0277bd",(float) (6)));
if (true) break;

            }
        }
    }
}
/**
 * Toggles the button text: size 0 grows to 22 over 250 ms, and any other size shrinks to 0 over
 * 150 ms. Each tick that replaces a marker calls this, so the text blinks once per second while
 * following is on.
 */
public String  _btmylocationshow() throws Exception{
if (_btmylocation.getTextSize()==0) { 
_btmylocation.SetTextSizeAnimated((int) (250),(float) (22));
 }else {
_btmylocation.SetTextSizeAnimated((int) (150),(float) (0));
 };
return "";
}
/**
 * The point arrives untyped, so it is wrapped in a `JavaObject` and its coordinates are read by
 * reflection for logging only.
 */
public String  _neshan_mapclick(Object _point) throws Exception{
JavaObject _javaobjectpoint = null;
__c.LogImpl("76291457",BA.ObjectToString(_point),0);
_javaobjectpoint = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _point);
__c.LogImpl("76291464","Latitude: "+BA.ObjectToString(_javaobjectpoint.RunMethod("getLatitude",(Object[])(__c.Null))),0);
__c.LogImpl("76291465","Longitude: "+BA.ObjectToString(_javaobjectpoint.RunMethod("getLongitude",(Object[])(__c.Null))),0);
return "";
}
public String  _neshan_markerclick(Object _marker) throws Exception{
__c.LogImpl("76225921",BA.ObjectToString(_marker),0);
return "";
}
/**
 * Each tick starts its own resumable sub, so a slow location reply can overlap the next tick.
 */
public void  _timer_tick() throws Exception{
ResumableSub_timer_Tick rsub = new ResumableSub_timer_Tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_timer_Tick extends BA.ResumableSub {
public ResumableSub_timer_Tick(online.privavan.app.main_t2_neshan parent) {
this.parent = parent;
}
online.privavan.app.main_t2_neshan parent;
anywheresoftware.b4a.gps.LocationWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
                this.state = 1;
if (true) break;

case 1:
this.state = 12;
// Ticks while following is off fall straight through to the end.
if ((parent._btmylocation.getTag()).equals((Object)("start"))) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// False is passed here, where the button click passes True.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew2(ba,parent._mcallback,"get_Location",(boolean)(parent.__c.False))));
this.state = 13;
return;
case 13:
this.state = 4;
_result = (anywheresoftware.b4a.gps.LocationWrapper) result[0];
// Tracking may have been turned off while the fix was awaited.
if ((parent._btmylocation.getTag()).equals((Object)("start"))==false) { 
this.state = 12;
if (true) break;}
// The camera follows each fix while leaving the zoom as it is.
parent._neshan.moveCamera(_result.getLatitude(),_result.getLongitude(),(float) (1.0));
if (true) break;

case 4:
this.state = 9;
// With a marker already present, the old one is removed before a new one is added, so only one
// position marker stays on the map.
if (parent._mymarker!= null) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._neshan.removeMarker((org.neshan.mapsdk.model.Marker)(parent._mymarker));
parent._btmylocationshow();
 if (true) break;

case 8:
this.state = 9;
// Only the first tick after `_mymarker` is null zooms to 20; later ticks keep whatever zoom the
// user has set.
parent._neshan.setCameraZoom((float) (20),(float) (1));
 if (true) break;

case 9:
this.state = 12;
// The new marker uses the "marker" drawable at size 53 and becomes the one the next tick removes.
parent._mymarker = (Object)(parent._neshan.addMarker(parent._lib._getdrawablenumber(ba,"marker"),(float) (53),_result.getLatitude(),_result.getLongitude()));
// The fix is reported on every following tick, about once per second.
parent._starter._api._track(_result.getLatitude(),_result.getLongitude());
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Only A_SHOW is dispatched by name; any other name returns `SubNotFound`.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "A_SHOW"))
	return _a_show();
return BA.SubDelegator.SubNotFound;
}
}
