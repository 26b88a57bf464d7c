/*
 * Hosts an interactive map in a WebView. _initialize builds a Leaflet page centered on the stored
 * position and attaches it to a parent view. It also exposes a JavaScript bridge named B4A,
 * through which the page's click, move and drag handlers call subs of this class; those subs
 * forward typed _latlng values to the callback object's subs, named after the event prefix.
 * Markers and polylines are drawn by sending JavaScript through ExecuteJavascript, and their
 * generated names are kept in _mmarkers and _mpolylines so they can be listed or removed later.
 * Geocoding and routing requests go through the resumable _jobhttp, whose caller waits for
 * completion before parsing the JSON reply. _initialize has to run before any other method, since
 * it creates the WebView, the name lists and the BA context they depend on.
 */
package online.privavan.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient;
import uk.co.martinpearman.b4a.webkit.WebSettings;

/**
 * Implements SubDelegator so the runtime can dispatch subs by name through callSub.
 */
public class openstreetmap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table, filled once by the first instance and then reused by every later
     * instance through the static field.
     */
    private static HashMap<String, Method> htSubs; 
    /**
     * Sets up the BA context once per instance and then runs _class_globals so every field starts
     * from its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.openstreetmap");
            // Loading the method table is reflection work, so it is skipped when an earlier
            // instance has already filled htSubs.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", openstreetmap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Keyword helper used throughout for math, logging, file checks and sub calls.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Object whose subs receive forwarded map events; set from the _initialize callback argument.
 */
public Object _mcall = null;
/**
 * Prefix joined with suffixes such as "_click" or "_marker_dragend" to build the callback sub
 * names.
 */
public String _mevent = "";
/**
 * The WebView hosting the map page; its event prefix "mWV" routes page navigation events to
 * _mwv_overrideurl and _mwv_pagefinished.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _mwv = null;
/**
 * Extension wrapper over the same WebView, used to add the JavaScript bridge, change settings and
 * run scripts.
 */
public uk.co.martinpearman.b4a.webkit.WebViewExtras _mxwv = null;
/**
 * Last known view center and zoom; replaced by _setlatlng and updated after a short delay by page
 * move events.
 */
public openstreetmap._latlng _mlatlng = null;
/**
 * Names of markers added through _markeradd, which are also the JavaScript constant names used in
 * the page.
 */
public anywheresoftware.b4a.objects.collections.List _mmarkers = null;
/**
 * Names of polylines added through _polylineadd, used the same way as the marker names.
 */
public anywheresoftware.b4a.objects.collections.List _mpolylines = null;
/**
 * Mirrors the last value passed to _setzoomenable; true means gesture zoom is off.
 */
public boolean _mzoomdisable = false;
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
/**
 * Plain coordinate holder passed between this class, its callers and the page; zoom is filled only
 * for view positions and stays 0 for clicks and drag ends.
 */
public static class _latlng{
public boolean IsInitialized;
public double lat;
public double lng;
public int zoom;
/**
 * Resets all fields, so a fresh instance reads as initialized at 0, 0 with zoom 0.
 */
public void Initialize() {
IsInitialized = true;
lat = 0;
lng = 0;
zoom = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Returns the component-wise average of two points; for example, (10, 20) and (12, 24) give (11,
 * 22), with zoom left at 0.
 */
public openstreetmap._latlng  _calculatecenter(openstreetmap._latlng _start,openstreetmap._latlng _stop) throws Exception{
anywheresoftware.b4a.objects.collections.Map _point = null;
openstreetmap._latlng _center = null;
_point = new anywheresoftware.b4a.objects.collections.Map();
_point.Initialize();
_point.Put((Object)("lat"),(Object)((_start.lat+_stop.lat)/(double)2));
_point.Put((Object)("lng"),(Object)((_start.lng+_stop.lng)/(double)2));
_center = new openstreetmap._latlng();
_center.Initialize();
_center.lat = (_start.lat+_stop.lat)/(double)2;
_center.lng = (_start.lng+_stop.lng)/(double)2;
return _center;
}
// Haversine distance in kilometres.
public double  _calculatedistance(openstreetmap._latlng _start,openstreetmap._latlng _end) throws Exception{
// Haversine with an Earth radius of 6371 km. For two points one degree of latitude apart on one
// meridian, dlat is about 0.017453 rad, a is about 7.615e-5, c is about 0.017453, and the result
// is about 111.19 km.
double _d = 0;
double _r = 6371;
double _dlat = (_end.lat -_start.lat)*__c.PI/(double)180;
double _dlon = (_end.lng -_start.lng)*__c.PI/(double)180;
double _a = __c.Sin(_dlat/(double)2)*__c.Sin(_dlat/(double)2)+__c.Cos(_start.lat*__c.PI/(double)180)*__c.Cos(_end.lat *__c.PI/(double)180)*__c.Sin(_dlon/(double)2)*__c.Sin(_dlon/(double)2);
// ATan2 of sqrt(a) and sqrt(1-a) gives the central angle in radians.
double _c = 2*__c.ATan2((double)(__c.Sqrt(_a)),(double)(__c.Sqrt(1-_a)));
_d = _r*_c;
return _d;
}
// Haversine distance in metres.
public long  _calculatemeterdistance(openstreetmap._latlng _start,openstreetmap._latlng _end) throws Exception{
// Same formula as _calculatedistance, scaled to metres.
double _d = 0;
double _r = 6371;
double _dlat = (_end.lat -_start.lat)*__c.PI/(double)180;
double _dlon = (_end.lng -_start.lng)*__c.PI/(double)180;
double _a = __c.Sin(_dlat/(double)2)*__c.Sin(_dlat/(double)2)+__c.Cos(_start.lat*__c.PI/(double)180)*__c.Cos(_end.lat *__c.PI/(double)180)*__c.Sin(_dlon/(double)2)*__c.Sin(_dlon/(double)2);
double _c = 2*__c.ATan2((double)(__c.Sqrt(_a)),(double)(__c.Sqrt(1-_a)));
_d = _r*_c*1000;
// The cast truncates toward zero, so the one-degree example of about 111194.9 m returns 111194;
// _polylinesadd sums these whole-metre values.
return (long) (_d);
}
/**
 * Runs through innerInitialize before the body of _initialize and gives each field a fresh object;
 * the lists are created here but initialized only in _initialize.
 */
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_mcall = new Object();
_mevent = "";
_mwv = new anywheresoftware.b4a.objects.WebViewWrapper();
_mxwv = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
_mlatlng = new openstreetmap._latlng();
_mmarkers = new anywheresoftware.b4a.objects.collections.List();
_mpolylines = new anywheresoftware.b4a.objects.collections.List();
_mzoomdisable = false;
return "";
}
/**
 * Goes through JavaObject to call the platform WebView's evaluateJavascript directly, passing Null
 * as the value callback.
 */
public Object  _executescript(String _script) throws Exception{
// The WebView runs the script asynchronously, so the result is null.
return ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mwv.getObject())).RunMethod("evaluateJavascript",new Object[]{_script,__c.Null});
}
/**
 * Returns a copy, so a caller that edits the result does not move the stored position.
 */
public openstreetmap._latlng  _getlatlng() throws Exception{
openstreetmap._latlng _r = null;
_r = new openstreetmap._latlng();
_r.Initialize();
_r.lat  = _mlatlng.lat ;
_r.lng  = _mlatlng.lng ;
_r.zoom  = _mlatlng.zoom ;
return _r;
}
/**
 * Builds a new list of the marker names as strings; changing it does not affect _mmarkers.
 */
public anywheresoftware.b4a.objects.collections.List  _getmarkers() throws Exception{
anywheresoftware.b4a.objects.collections.List _r = null;
String _markr = "";
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_markr = "";
{
final anywheresoftware.b4a.BA.IterableList group2 = _mmarkers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_markr = BA.ObjectToString(group2.Get(index2));
_r.Add((Object)(_markr));
 }
};
return _r;
}
/**
 * Same as _getmarkers, for the polyline names in _mpolylines.
 */
public anywheresoftware.b4a.objects.collections.List  _getpolyline() throws Exception{
anywheresoftware.b4a.objects.collections.List _r = null;
String _markr = "";
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_markr = "";
{
final anywheresoftware.b4a.BA.IterableList group2 = _mpolylines;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_markr = BA.ObjectToString(group2.Get(index2));
_r.Add((Object)(_markr));
 }
};
return _r;
}
public boolean  _getzoomdisable() throws Exception{
return _mzoomdisable;
}
/**
 * Sets up the map view inside _parent and loads the page; _callback and _eventname choose where
 * map events are forwarded.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,Object _callback,String _eventname) throws Exception{
// Must come first: it creates the BA context and runs _class_globals, which would otherwise
// overwrite the values set below.
innerInitialize(_ba);
_mlatlng.Initialize();
// Default start view written into the page's setView until the caller moves the map.
_mlatlng.lat = 34.576;
_mlatlng.lng = 60.143;
_mlatlng.zoom = (int) (16);
_mcall = _callback;
_mevent = _eventname;
// Both name lists start empty on each initialization.
_mmarkers.Initialize();
_mpolylines.Initialize();
// Event prefix "mWV" links this view's events to the subs starting with _mwv_.
_mwv.Initialize(ba,"mWV");
// Turns off the WebView's own zoom controls; Leaflet's zoom gestures are switched separately by
// _setzoomenable.
_mwv.setZoomEnabled(__c.False);
// The view is placed 8dip beyond the parent's left and top edges and is 16dip wider and 32dip
// taller than the parent. With a 300 by 500 parent at one pixel per dip, it spans from (-8, -8) to
// (308, 524).
_parent.AddView((android.view.View)(_mwv.getObject()),-__c.DipToCurrent((int) (8)),-__c.DipToCurrent((int) (8)),(int) (_parent.getWidth()+__c.DipToCurrent((int) (16))),(int) (_parent.getHeight()+__c.DipToCurrent((int) (16))*2));
_mxwv.Initialize((android.webkit.WebView)(_mwv.getObject()));
DefaultWebChromeClient _dcc = new DefaultWebChromeClient();
_dcc.Initialize(ba,"dcc");
DefaultJavascriptInterface _dji = new DefaultJavascriptInterface();
// Initialized with this instance's BA, so page calls such as B4A.CallSub('map_click', ...) resolve
// to this instance's subs; the sub names in the page script must match them.
_dji.Initialize(ba);
// Exposes B4A.CallSub to the page so the map events reach this class.
_mxwv.AddJavascriptInterface(_dji,"B4A");
// File and content access are enabled so markers can use the file URIs that _markeradd builds from
// the default folder.
WebSettings _settings = _mxwv.GetSettings();
_settings.SetAllowFileAccess(__c.True);
_settings.SetAllowContentAccess(__c.True);
_settings.EnableSmoothTransition();
// The head loads the map library and its stylesheet from the network, so the page needs
// connectivity; the body script continues on the next line.
String _html = "<html><head><meta charset=\"utf-8\" /><title>OpenStreetMap</title>\n<link rel=\"stylesheet\" href=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.css\"\n   integrity=\"sha256-p4NxAoJBhIIN+hmNHrzRCf9tD/miZyoHS5obTRR9BMY=\"\n   crossorigin=\"\"/>\n<script src=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.js\"\n   integrity=\"sha256-20nQCchB9co0qIjJZRGuk2/Z9VM+kNiyxNV1lvTlZBo=\"\n   crossorigin=\"\"></script>\n\n<style> #map { width: 100%; height: 100%; } </style>\n\n</head><body> <div id=\"map\"> </div>\n<script>\n\nvar map = L.map('map').setView([";
// Inserts the current _mlatlng into setView, removes the zoom buttons and wires the click,
// zoomend, moveend and move handlers. A click sends two calls: first the clicked point, then the
// map center.
_html = _html+__c.SmartStringFormatter("",(Object)(_mlatlng.lat))+", "+__c.SmartStringFormatter("",(Object)(_mlatlng.lng))+"], "+__c.SmartStringFormatter("",(Object)(_mlatlng.zoom))+");\nL.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png', {\n\tattribution: 'sedd'\n}).addTo(map);\n\nmap.zoomControl.remove();\n\nmap.on('click', function(e) {\n\tvar lat = e.latlng.lat; \n\tvar lng = e.latlng.lng;\n\tvar center = map.getCenter();\n\tvar latC = center.lat;\n\tvar lngC = center.lng;\n\tB4A.CallSub('map_click', true, lat, lng);\n\tB4A.CallSub('map_click_center', true, latC, lngC);\n});\n\nmap.on('zoomend', function(e) {\n\tB4A.CallSub('set_Zoom', true, map.getZoom());\n});\n\nmap.on('moveend', function(e) {\n\tvar center = map.getCenter();\n\tvar newLong = center.lng;\n\tvar newLat = center.lat;\n\tB4A.CallSub('screen_moveed', true, newLat, newLong, map.getZoom());\n});\n\nmap.on('move', function(e) {\n\tvar center = map.getCenter();\n\tvar newLong = center.lng;\n\tvar newLat = center.lat;\n\tB4A.CallSub('screen_move', true, newLat, newLong, map.getZoom());\n});\n\n</script></body></html>";
_mxwv.LoadHtml(_html);
return "";
}
// Downloads the url and completes with the response body, or an empty string on failure.
public Common.ResumableSubWrapper  _jobhttp(String _url) throws Exception{
// Starts the state machine at once; it runs until its first wait, and the wrapper is returned to
// the caller, which waits for "complete".
ResumableSub_jobHttp rsub = new ResumableSub_jobHttp(this,_url);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for _jobhttp: state 0 starts the download and 5 receives the finished job. States
 * 1 and 3 read the body only on success, and 4 releases the job and returns the text.
 */
public static class ResumableSub_jobHttp extends BA.ResumableSub {
public ResumableSub_jobHttp(online.privavan.app.openstreetmap parent,String _url) {
this.parent = parent;
this._url = _url;
}
online.privavan.app.openstreetmap parent;
String _url;
online.privavan.app.httpjob _job = null;
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_job = new online.privavan.app.httpjob();
_job._initialize(ba,"",parent);
_job._download(_url);
// Sets a 5000 ms timeout on the request built by _download.
_job._getrequest().setTimeout((int) (5000));
// Suspends until the job raises jobdone with itself as sender; resume is then called in state 5
// with the job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 5;
return;
case 5:
this.state = 1;
_job = (online.privavan.app.httpjob) result[0];
// Starts empty so a failed download yields "" to the caller.
_res = "";
if (true) break;

case 1:
this.state = 4;
if (_job._success) { 
this.state = 3;
}if (true) break;
case 3:
this.state = 4;
_res = _job._getstring();
 if (true) break;

case 4:
this.state = -1;
// The job is released on both the success and the failure path before the result is returned.
_job._release();
parent.__c.ReturnFromResumableSub(this,(Object)(_res));
return;
}
}
}
}
public void  _complete(String _result) throws Exception{
}
public void  _jobdone(online.privavan.app.httpjob _job) throws Exception{
}
/**
 * Returns an independent copy with the same lat, lng and zoom.
 */
public openstreetmap._latlng  _latlngcopy(openstreetmap._latlng _latlng) throws Exception{
openstreetmap._latlng _latlng2 = null;
_latlng2 = new openstreetmap._latlng();
_latlng2.Initialize();
_latlng2.lat  = _latlng.lat ;
_latlng2.lng  = _latlng.lng ;
_latlng2.zoom  = _latlng.zoom ;
return _latlng2;
}
/**
 * Reverse-geocodes a point into a short place name; the caller waits for "complete" and gets a
 * String, which is empty when the request fails.
 */
public Common.ResumableSubWrapper  _locationnamebylatlng(openstreetmap._latlng _latlng) throws Exception{
ResumableSub_LocationNameByLatLng rsub = new ResumableSub_LocationNameByLatLng(this,_latlng);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for _locationnamebylatlng. States 6 to 10 run with catchState 12, so a parsing
 * failure is logged in state 12 and the flow still reaches state 14 and returns.
 */
public static class ResumableSub_LocationNameByLatLng extends BA.ResumableSub {
public ResumableSub_LocationNameByLatLng(online.privavan.app.openstreetmap parent,openstreetmap._latlng _latlng) {
this.parent = parent;
this._latlng = _latlng;
}
online.privavan.app.openstreetmap parent;
openstreetmap._latlng _latlng;
String _url = "";
anywheresoftware.b4a.objects.collections.Map _json = null;
String _ret = "";
String _res = "";
String[] _reg = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Queries the Nominatim reverse endpoint in JSON format for the given point.
_url = ("https://nominatim.openstreetmap.org/reverse?format=json&lat="+parent.__c.SmartStringFormatter("",(Object)(_latlng.lat))+"&lon="+parent.__c.SmartStringFormatter("",(Object)(_latlng.lng)));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._jobhttp(_url)));
this.state = 15;
return;
case 15:
this.state = 1;
// The reply body from _jobhttp; "" means the download failed, and parsing is skipped.
_ret = (String) result[0];
_res = "";
if (true) break;

case 1:
this.state = 14;
if ((_ret).equals("") == false) { 
this.state = 3;
}if (true) break;
case 3:
this.state = 4;
if (true) break;

// Enters the guarded region: catchState 12 makes the catch below jump there instead of rethrowing.
case 4:
this.state = 13;
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
// Parses the reply as a JSON object and takes its display_name field as the full address text.
_json = ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _ret)).ToMap();
_res = BA.ObjectToString(_json.Get((Object)("display_name")));
// Shortens common Persian place words and drops district prefixes.
_res = _res.replace("\u0634\u0647\u0631\u06a9","\u0634\u200c\u06a9").replace("\u062e\u06cc\u0627\u0628\u0627\u0646","\u062e\u200c\u0646").replace("\u0628\u0644\u0648\u0627\u0631","\u0628\u200c\u0631").replace("\u062f\u0647\u0633\u062a\u0627\u0646 ","").replace("\u0628\u062e\u0634 ","").replace("\u0634\u0647\u0631\u0633\u062a\u0627\u0646 ","");
// Regex.Split on ", " breaks the address into parts; for example, "A, B, C, D" becomes four parts.
_reg = parent.__c.Regex.Split(", ",_res);
if (true) break;

case 7:
this.state = 10;
// With three or more parts only the first three are kept and rejoined with the separator below, so
// "A, B, C, D" keeps A, B and C; with fewer parts the whole text is kept.
if (_reg.length>=3) { 
this.state = 9;
}if (true) break;
case 9:
this.state = 10;
_res = _reg[(int) (0)]+"\u060c "+_reg[(int) (1)]+"\u060c "+_reg[(int) (2)];
 if (true) break;

case 10:
this.state = 13;
parent.__c.LogImpl("744826637",_res,0);
 if (true) break;

// Logs the exception; _res keeps whatever value it had when the exception occurred, which is "" if
// parsing itself failed.
case 12:
this.state = 13;
this.catchState = 0;
parent.__c.LogImpl("744826639",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 if (true) break;

case 14:
this.state = -1;
parent.__c.LogImpl("744826642","LocationNameByLatLng: "+_res,0);
parent.__c.ReturnFromResumableSub(this,(Object)(_res));
return;
            }
        } 
           catch (Exception e) {
               // catchState 0 means no guarded region is active, so the exception propagates;
               // otherwise the machine resumes at the handler state with the exception recorded
               // for LastException.
               if (this.catchState == 0) 
               { throw e; }

               this.state = this.catchState;
               ba.setLastException(e);
        }
    }
}
}
/**
 * Called from the page with the clicked point as strings; forwards a _latlng to the _click sub
 * only if the callback defines it, so unhandled events are dropped silently.
 */
public String  _map_click(String _lat,String _lng) throws Exception{
openstreetmap._latlng _latlng = null;
if (__c.SubExists(ba,_mcall,_mevent+"_click")) { 
_latlng = new openstreetmap._latlng();
_latlng.Initialize();
_latlng.lat  = Double.parseDouble(_lat);
_latlng.lng  = Double.parseDouble(_lng);
__c.CallSubNew2(ba,_mcall,_mevent+"_click",(Object)(_latlng));
 };
return "";
}
/**
 * Receives the map center at click time, sent by the page right after map_click, and forwards it
 * to the _center_click sub.
 */
public String  _map_click_center(String _latc,String _lngc) throws Exception{
openstreetmap._latlng _latlng = null;
__c.LogImpl("744040193","map_click_center: "+__c.SmartStringFormatter("",(Object)(_latc))+", "+__c.SmartStringFormatter("",(Object)(_lngc)),0);
if (__c.SubExists(ba,_mcall,_mevent+"_center_click")) { 
_latlng = new openstreetmap._latlng();
_latlng.Initialize();
_latlng.lat  = Double.parseDouble(_latc);
_latlng.lng  = Double.parseDouble(_lngc);
__c.CallSubNew2(ba,_mcall,_mevent+"_center_click",(Object)(_latlng));
 };
return "";
}
/**
 * Forwards the clicked marker's name option unchanged to the _marker_click sub.
 */
public String  _marker_click(String _markername) throws Exception{
__c.LogImpl("744236801","marker_click: "+__c.SmartStringFormatter("",(Object)(_markername)),0);
if (__c.SubExists(ba,_mcall,_mevent+"_marker_click")) { 
__c.CallSubNew2(ba,_mcall,_mevent+"_marker_click",(Object)(_markername));
 };
return "";
}
/**
 * Forwards the marker name and its new position to the _marker_dragend sub; zoom stays 0.
 */
public String  _marker_dragend(String _markername,String _lat,String _lng) throws Exception{
openstreetmap._latlng _latlng = null;
__c.LogImpl("744302337","marker_dragend: "+__c.SmartStringFormatter("",(Object)(_lat))+", "+__c.SmartStringFormatter("",(Object)(_lng)),0);
if (__c.SubExists(ba,_mcall,_mevent+"_marker_dragend")) { 
_latlng = new openstreetmap._latlng();
_latlng.Initialize();
_latlng.lat  = Double.parseDouble(_lat);
_latlng.lng  = Double.parseDouble(_lng);
// CallSubNew3 passes both values, so the callback sub must take a name and a _latlng.
__c.CallSubNew3(ba,_mcall,_mevent+"_marker_dragend",(Object)(_markername),(Object)(_latlng));
 };
return "";
}
/**
 * Adds one marker and returns "" rather than its name; the name is recorded in _mmarkers and can
 * be read back with _getmarkers.
 */
public String  _markeradd(openstreetmap._latlng _latlng,String _onclick,boolean _draggable,String _src,String _tex) throws Exception{
String _marker = "";
String _marker_s = "";
String _myicon = "";
// Builds a JavaScript constant name from the current time, a random number from 1000 to 9998, and
// _onclick appended as is. With time N, random 4321 and _onclick "home", the name is
// marker_N_4321_home, so _onclick must consist of identifier characters.
_marker = ("marker_"+__c.SmartStringFormatter("",(Object)(__c.DateTime.getNow()))+"_"+__c.SmartStringFormatter("",(Object)(__c.Rnd((int) (1000),(int) (9999))))+"_"+__c.SmartStringFormatter("",(Object)(_onclick)));
// A bare file name found in the marker subfolder of the default folder is turned into a file URI;
// any other value is left for the check below.
if (__c.File.Exists(_xui.getDefaultFolder()+"/marker",_src)) { 
_src = _xui.FileUri(_xui.getDefaultFolder()+"/marker",_src);
 };
// "#2" is a placeholder in the options object, replaced below by the icon option or removed.
_marker_s = "const "+__c.SmartStringFormatter("",(Object)(_marker))+" = new L.marker(["+__c.SmartStringFormatter("",(Object)(_latlng.lat))+", "+__c.SmartStringFormatter("",(Object)(_latlng.lng))+"], { name: '\""+__c.SmartStringFormatter("",(Object)(_marker))+"\"', draggable: "+__c.SmartStringFormatter("",(Object)(_draggable))+", #2} );\n"+__c.SmartStringFormatter("",(Object)(_marker))+".addTo(map);";
// Only http and file sources get a custom 40 by 40 icon anchored at its center; any other _src
// keeps the library's default marker.
if (_src.startsWith("http") || _src.startsWith("file")) { 
_myicon = ("var myIcon = L.icon({iconUrl: '"+_jsstringcontent(__c.SmartStringFormatter("",(Object)(_src)))+"',iconSize: [40, 40],iconAnchor: [20, 20],popupAnchor: [0, 0]});");
_marker_s = _myicon+_marker_s.replace("#2","icon: myIcon");
 }else {
_marker_s = _marker_s.replace("#1","").replace("#2","");
 };
// The click handler sends the marker's name option to marker_click and is attached only when
// _onclick is non-empty.
if ((_onclick).equals("") == false) { 
_marker_s = _marker_s+__c.SmartStringFormatter("",(Object)(_marker))+".on('click', function(e) {\nB4A.CallSub('marker_click', true, e.target.options.name);\n});";};
// A drag end sends the name and the final position to marker_dragend.
if (_draggable==__c.True) { 
_marker_s = _marker_s+__c.SmartStringFormatter("",(Object)(_marker))+".on('dragend', function(e) {\nvar marker = e.target;\nvar position = marker.getLatLng();\n   B4A.CallSub('marker_dragend', true, e.target.options.name, position.lat, position.lng);});";
 };
// Non-empty text opens a popup at the marker's position; the text goes through _jsstringcontent
// because it is placed inside a double-quoted literal.
if ((_tex).equals("") == false) { 
_marker_s = _marker_s+"L.popup().setLatLng(["+__c.SmartStringFormatter("",(Object)(_latlng.lat))+", "+__c.SmartStringFormatter("",(Object)(_latlng.lng))+"]).setContent(\""+_jsstringcontent(__c.SmartStringFormatter("",(Object)(_tex)))+"\").openOn(map);";};
// The whole script is sent in one call, so the marker, its handlers and its popup are created
// together.
_mxwv.ExecuteJavascript(_marker_s);
_mmarkers.Add((Object)(_marker));
return "";
}
// Escapes text for use inside a quoted JavaScript string literal.
private static String _jsstringcontent(String _s) {
StringBuilder _sb = new StringBuilder(_s.length()+16);
for (int _k = 0; _k < _s.length(); _k++) {
char _ch = _s.charAt(_k);
if (_ch == '\\' || _ch == '"' || _ch == '\'') {
_sb.append('\\').append(_ch);
} else if (_ch < 0x20 || _ch == '<' || _ch == '>' || _ch == '&' || _ch == (char) 0x2028 || _ch == (char) 0x2029) {
// Control characters, the HTML-significant <, > and &, and the two line-separator code points
// become four-digit hex escapes, so the text cannot end the literal or the script.
_sb.append(String.format("\\u%04x", (int) _ch));
} else {
_sb.append(_ch);
}
}
return _sb.toString();
}
/**
 * Removes the marker from the page by its constant name and drops the first matching entry from
 * _mmarkers; a name not in the list leaves the list unchanged.
 */
public String  _markerremove(String _marker) throws Exception{
String _marker_s = "";
int _i = 0;
_marker_s = (__c.SmartStringFormatter("",(Object)(_marker))+".remove();");
_mxwv.ExecuteJavascript(_marker_s);
_i = _mmarkers.IndexOf((Object)(_marker));
if (_i>-1) { 
_mmarkers.RemoveAt(_i);
 };
return "";
}
// Blocks navigation away from local pages.
public boolean  _mwv_overrideurl(String _url) throws Exception{
return _url.startsWith("file:///")==__c.False;
}
public String  _mwv_pagefinished(String _url) throws Exception{
return "";
}
/**
 * Forwards the clicked polyline's name option to the _polyline_click sub.
 */
public String  _polyline_click(String _polylinename) throws Exception{
__c.LogImpl("744433409","polyline_click: "+__c.SmartStringFormatter("",(Object)(_polylinename)),0);
if (__c.SubExists(ba,_mcall,_mevent+"_polyline_click")) { 
__c.CallSubNew2(ba,_mcall,_mevent+"_polyline_click",(Object)(_polylinename));
 };
return "";
}
/**
 * Draws one polyline and returns its generated name. _latlngs is a list of [lat, lng] pairs
 * written into the script as compact JSON, for example [[35.1,51.2],[35.2,51.3]].
 */
public String  _polylineadd(anywheresoftware.b4a.objects.collections.List _latlngs,String _color,int _width,float _opacity,String _name) throws Exception{
String _polyline = "";
String _polyline_s = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
// The name is built from the current time and a random number from 1000 to 9998, and is used both
// as the constant name and as the name option.
_polyline = ("polyline_"+__c.SmartStringFormatter("",(Object)(__c.DateTime.getNow()))+"_"+__c.SmartStringFormatter("",(Object)(__c.Rnd((int) (1000),(int) (9999)))));
_polyline_s = ("const "+__c.SmartStringFormatter("",(Object)(_polyline))+" = L.polyline([#locations], {name: '"+__c.SmartStringFormatter("",(Object)(_polyline))+"',#options}).addTo(map);").replace("#locations",((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _latlngs.getObject())).ToCompactString());
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// An empty _color falls back to red; width and opacity are written only when non-zero, so 0 keeps
// the library defaults.
if ((_color).equals("") == false) { 
_sb.Append(("color: '"+__c.SmartStringFormatter("",(Object)(_color))+"',"));}
else {
_sb.Append(("color: 'red',"));};
if (_width!=0) { 
_sb.Append(("weight: "+BA.NumberToString(_width)+","));};
if (_opacity!=0) { 
_sb.Append(("opacity: "+BA.NumberToString(_opacity)+","));};
// A non-empty _name is appended raw as the dashArray option, so it must be valid JavaScript in
// that position, for example '5, 10'.
_polyline_s = _polyline_s.replace("#options",(_name).equals("") ? _sb.ToString() : _sb.ToString()+("dashArray: "+_name));
// Every polyline gets a click handler that reports its name to polyline_click.
_polyline_s = _polyline_s+__c.SmartStringFormatter("",(Object)(_polyline))+".on('click', function(e) {\nB4A.CallSub('polyline_click', true, e.target.options.name);\n});";
_mxwv.ExecuteJavascript(_polyline_s);
// Recorded so that _polylineremove and _getpolyline can find it.
_mpolylines.Add((Object)(_polyline));
return _polyline;
}
// Flattens OSRM routes into one [lat, lng] point list per leg.
public anywheresoftware.b4a.objects.collections.List  _polylinegetforuse(anywheresoftware.b4a.objects.collections.List _routes) throws Exception{
// The output holds one point list per leg of every route, in route order and then leg order; route
// boundaries are not kept, so two single-leg routes yield two lists.
anywheresoftware.b4a.objects.collections.List _r = null;
anywheresoftware.b4a.objects.collections.Map _route = null;
anywheresoftware.b4a.objects.collections.List _legs = null;
anywheresoftware.b4a.objects.collections.Map _leg = null;
anywheresoftware.b4a.objects.collections.List _l3 = null;
anywheresoftware.b4a.objects.collections.List _steps = null;
anywheresoftware.b4a.objects.collections.Map _step = null;
anywheresoftware.b4a.objects.collections.Map _maneuver = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _intersections = null;
anywheresoftware.b4a.objects.collections.Map _inter = null;
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group5 = _routes;
final int groupLen5 = group5.getSize();
for (int index5 = 0; index5 < groupLen5;index5++){
// Each route is a JSON object from the routing reply with a "legs" array, and each leg has a
// "steps" array.
_route = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group5.Get(index5));
_legs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _route.Get((Object)("legs")));
final anywheresoftware.b4a.BA.IterableList group9 = _legs;
final int groupLen9 = group9.getSize();
for (int index9 = 0; index9 < groupLen9;index9++){
_leg = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group9.Get(index9));
_l3 = new anywheresoftware.b4a.objects.collections.List();
_l3.Initialize();
_steps = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _leg.Get((Object)("steps")));
final anywheresoftware.b4a.BA.IterableList group17 = _steps;
final int groupLen17 = group17.getSize();
for (int index17 = 0; index17 < groupLen17;index17++){
_step = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group17.Get(index17));
_maneuver = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _step.Get((Object)("maneuver")));
// The step's maneuver location comes first in the leg's point list, followed by each intersection
// location of that step.
_l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _maneuver.Get((Object)("location")));
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// OSRM gives [lng, lat]; Leaflet expects [lat, lng].
_l.Add(_l2.Get((int) (1)));
_l.Add(_l2.Get((int) (0)));
// Points are stored as raw Java lists, the form _polylinesadd reads with Get(0) as latitude and
// Get(1) as longitude.
_l3.Add((Object)(_l.getObject()));
_intersections = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _step.Get((Object)("intersections")));
final anywheresoftware.b4a.BA.IterableList group37 = _intersections;
final int groupLen37 = group37.getSize();
for (int index37 = 0; index37 < groupLen37;index37++){
_inter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group37.Get(index37));
_l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _inter.Get((Object)("location")));
// Initialize gives _l a new backing list, so the pair already added to _l3 is not overwritten by
// the next one.
_l.Initialize();
_l.Add(_l2.Get((int) (1)));
_l.Add(_l2.Get((int) (0)));
_l3.Add((Object)(_l.getObject()));
 }
 }
// The leg is added after all its steps, so an empty steps array still adds an empty point list.
_r.Add((Object)(_l3.getObject()));
 }
 }
};
return _r;
}
/**
 * Asks the public routing service for routes between two points, with alternatives and step
 * details; the caller waits for "complete" and gets the "routes" list.
 */
public Common.ResumableSubWrapper  _polylinegetfromtolocation(openstreetmap._latlng _from,openstreetmap._latlng _to) throws Exception{
ResumableSub_polylineGetFromToLocation rsub = new ResumableSub_polylineGetFromToLocation(this,_from,_to);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_polylineGetFromToLocation extends BA.ResumableSub {
public ResumableSub_polylineGetFromToLocation(online.privavan.app.openstreetmap parent,openstreetmap._latlng _from,openstreetmap._latlng _to) {
this.parent = parent;
this._from = _from;
this._to = _to;
}
online.privavan.app.openstreetmap parent;
openstreetmap._latlng _from;
openstreetmap._latlng _to;
String _url = "";
String _ret = "";
anywheresoftware.b4a.objects.collections.List _routes = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// The service expects longitude before latitude, so a route from 35.7,51.4 to 35.8,51.5 is written
// as 51.4,35.7;51.5,35.8.
_url = "https://routing.openstreetmap.de/routed-bike/route/v1/driving/"+parent.__c.SmartStringFormatter("",(Object)(_from.lng))+","+parent.__c.SmartStringFormatter("",(Object)(_from.lat))+";"+parent.__c.SmartStringFormatter("",(Object)(_to.lng))+","+parent.__c.SmartStringFormatter("",(Object)(_to.lat))+"?overview=false&alternatives=true&steps=true";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._jobhttp(_url)));
this.state = 5;
return;
case 5:
this.state = 1;
_ret = (String) result[0];
// When the reply is empty, this wrapper is returned without being initialized.
_routes = new anywheresoftware.b4a.objects.collections.List();
if (true) break;

case 1:
this.state = 4;
if ((_ret).equals("") == false) { 
this.state = 3;
}if (true) break;
case 3:
this.state = 4;
// Takes the "routes" array of the parsed reply, the input expected by _polylinegetforuse.
_routes = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _ret)).ToMap().Get((Object)("routes")));
 if (true) break;

case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_routes));
return;
}
}
}
}
/**
 * Removes a polyline by name: the list entry is dropped first, and the page's remove call runs
 * afterwards even when the name was not in the list.
 */
public String  _polylineremove(String _polyline) throws Exception{
String _polyline_s = "";
int _i = 0;
_polyline_s = (__c.SmartStringFormatter("",(Object)(_polyline))+".remove();");
_i = _mpolylines.IndexOf((Object)(_polyline));
if (_i>-1 && _i<_mpolylines.getSize()) { 
_mpolylines.RemoveAt(_i);
 };
_mxwv.ExecuteJavascript(_polyline_s);
return "";
}
// Draws each route segment by segment; the first route is highlighted and its length is returned in km.
public float  _polylinesadd(anywheresoftware.b4a.objects.collections.List _polylines) throws Exception{
// Expects the list from _polylinegetforuse, where index 0 is the first leg of the first route;
// only that entry is measured.
anywheresoftware.b4a.objects.collections.List _data = null;
long _allmeter = 0L;
float _res = 0f;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _ar = null;
anywheresoftware.b4a.objects.collections.List _l = null;
online.privavan.app.openstreetmap._latlng _start = null;
online.privavan.app.openstreetmap._latlng _end = null;
_data = new anywheresoftware.b4a.objects.collections.List();
_allmeter = (long) (0);
_res = 0f;
{
final int step2 = 1;
// For an empty outer list the limit is -1, so nothing runs and 0 is returned.
final int limit2 = (int) (_polylines.getSize()-1);
_j = (int) (0) ;
for (;(step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2) ;_j = ((int)(0 + _j + step2))  ) {
_ar = new anywheresoftware.b4a.objects.collections.List();
_ar.setObject((java.util.List)(_polylines.Get(_j)));
{
final int step4 = 1;
// Pairs points i and i+1, so a leg with n points draws n-1 segments; with 0 or 1 points the limit
// is below 0 and nothing is drawn.
final int limit4 = (int) (_ar.getSize()-2);
for (int _i = (int) (0) ;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
// A fresh list per segment, since each _polylineadd call serializes exactly the two points added
// here.
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.setObject((java.util.List)(_ar.Get(_i)));
_start = new openstreetmap._latlng();
_start.Initialize();
// Each point is read as latitude at index 0 and longitude at index 1, matching the swap done in
// _polylinegetforuse.
_start.lat  = BA.ObjectToNumber(_l.Get((int) (0)));
_start.lng  = BA.ObjectToNumber(_l.Get((int) (1)));
_data.Add(_l.getObject());
_l = new anywheresoftware.b4a.objects.collections.List();
_l.setObject((java.util.List)(_ar.Get((int) (_i+1))));
_end = new openstreetmap._latlng();
_end.Initialize();
_end.lat  = BA.ObjectToNumber(_l.Get((int) (0)));
_end.lng  = BA.ObjectToNumber(_l.Get((int) (1)));
_data.Add(_l.getObject());
// Index 0 is drawn thick and opaque, and its segment lengths are summed; the others are drawn thin
// at 0.3 opacity and are not measured.
if (_j==0) { 
_polylineadd(_data,"blue",(int) (4),(float) (1),"");
_allmeter = (long) (_allmeter+_calculatemeterdistance(_start,_end));
 }else {
_polylineadd(_data,"blue",(int) (2),(float) (0.3),"");
 };
 }
};
 }
};
// Whole metres are converted to kilometres; for example, 2500 m gives 2.5.
_res = (float) (_allmeter/(double)1000);
__c.LogImpl("744695578","polylinesDistance: "+__c.NumberFormat(_allmeter/(double)1000,(int) (1),(int) (2))+" KM",0);
return _res;
}
/**
 * Called on every move of the map; stores the new position and forwards it, with zoom, to the
 * _screen_move sub.
 */
public String  _screen_move(String _lat,String _lng,String _zoom) throws Exception{
openstreetmap._latlng _latlng = null;
// The stored position is updated only after the current event returns, so _getlatlng called from
// the forwarded handler still sees the previous position.
_set_latlng(_lat,_lng,_zoom);
if (__c.SubExists(ba,_mcall,_mevent+"_screen_move")) { 
_latlng = new openstreetmap._latlng();
_latlng.Initialize();
_latlng.lat  = Double.parseDouble(_lat);
_latlng.lng  = Double.parseDouble(_lng);
// Zoom arrives as text and may have a fraction; for example, "15.5" becomes 15.
_latlng.zoom  = (int)(Double.parseDouble(_zoom));
__c.CallSubNew2(ba,_mcall,_mevent+"_screen_move",(Object)(_latlng));
 };
return "";
}
/**
 * Called when a move ends; handled like _screen_move but forwarded to the _screen_moveed sub.
 */
public String  _screen_moveed(String _lat,String _lng,String _zoom) throws Exception{
openstreetmap._latlng _latlng = null;
_set_latlng(_lat,_lng,_zoom);
if (__c.SubExists(ba,_mcall,_mevent+"_screen_moveed")) { 
_latlng = new openstreetmap._latlng();
_latlng.Initialize();
_latlng.lat  = Double.parseDouble(_lat);
_latlng.lng  = Double.parseDouble(_lng);
_latlng.zoom  = (int)(Double.parseDouble(_zoom));
__c.CallSubNew2(ba,_mcall,_mevent+"_screen_moveed",(Object)(_latlng));
 };
return "";
}
/**
 * Reverse-geocodes a point and returns the whole parsed reply as a Map; the caller waits for
 * "complete".
 */
public Common.ResumableSubWrapper  _searchbylocation(openstreetmap._latlng _latlng) throws Exception{
ResumableSub_searchByLocation rsub = new ResumableSub_searchByLocation(this,_latlng);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_searchByLocation extends BA.ResumableSub {
public ResumableSub_searchByLocation(online.privavan.app.openstreetmap parent,openstreetmap._latlng _latlng) {
this.parent = parent;
this._latlng = _latlng;
}
online.privavan.app.openstreetmap parent;
openstreetmap._latlng _latlng;
String _url = "";
String _ret = "";
anywheresoftware.b4a.objects.collections.Map _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_url = ("https://nominatim.openstreetmap.org/reverse?format=json&lat="+parent.__c.SmartStringFormatter("",(Object)(_latlng.lat))+"&lon="+parent.__c.SmartStringFormatter("",(Object)(_latlng.lng)));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._jobhttp(_url)));
this.state = 5;
return;
case 5:
this.state = 1;
_ret = (String) result[0];
// With no reply, this Map wrapper is returned without being initialized.
_res = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
this.state = 4;
// Besides the empty reply, a null reply is also treated as no result here.
if (_ret!= null && (_ret).equals("") == false) { 
this.state = 3;
}if (true) break;
case 3:
this.state = 4;
_res = ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _ret)).ToMap();
 if (true) break;

case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_res));
return;
}
}
}
}
/**
 * Searches places by text, optionally near a point; the caller waits for "complete" and gets the
 * parsed list of results.
 */
public Common.ResumableSubWrapper  _searchbylocationandname(openstreetmap._latlng _latlng,String _search) throws Exception{
ResumableSub_searchByLocationAndName rsub = new ResumableSub_searchByLocationAndName(this,_latlng,_search);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_searchByLocationAndName extends BA.ResumableSub {
public ResumableSub_searchByLocationAndName(online.privavan.app.openstreetmap parent,openstreetmap._latlng _latlng,String _search) {
this.parent = parent;
this._latlng = _latlng;
this._search = _search;
}
online.privavan.app.openstreetmap parent;
openstreetmap._latlng _latlng;
String _search;
String _url = "";
String _ret = "";
anywheresoftware.b4a.objects.collections.List _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A null _latlng sends the text alone; otherwise lat, lon and a radius of 500 are added to the
// query.
if (_latlng== null) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;
case 3:
this.state = 6;
// _search is appended to the URL as given, so spaces and reserved characters must already be
// encoded by the caller.
_url = ("https://nominatim.openstreetmap.org/search?format=json&q="+_search);
 if (true) break;

case 5:
this.state = 6;
_url = ("https://nominatim.openstreetmap.org/search?format=json&q="+_search+"&lat="+BA.NumberToString(_latlng.lat)+"&lon="+BA.NumberToString(_latlng.lng)+"&radius="+BA.NumberToString(500));
 if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._jobhttp(_url)));
this.state = 11;
return;
case 11:
this.state = 7;
_ret = (String) result[0];
_res = new anywheresoftware.b4a.objects.collections.List();
if (true) break;

case 7:
this.state = 10;
if ((_ret).equals("") == false) { 
this.state = 9;
}if (true) break;
case 9:
this.state = 10;
// The search reply is a JSON array, so it is parsed with ToList rather than ToMap.
_res = ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _ret)).ToList();
 if (true) break;

case 10:
this.state = -1;
parent.__c.LogImpl("744957707","searchByLocationAndName: "+BA.ObjectToString(_res),0);
parent.__c.ReturnFromResumableSub(this,(Object)(_res));
return;
}
}
}
}
// Stores the map position after yielding once to the message loop.
public void  _set_latlng(final String _lat,final String _lng,final String _zoom) throws Exception{
// Starts the state machine; Sleep(0) makes it return at once and finish in a later message.
new ResumableSub_set_LatLng(this,_lat,_lng,_zoom).resume(ba, null);
}
/**
 * State 0 yields with Sleep(0), state 2 parses and stores the values, and state 1 ends; nothing is
 * returned to the caller.
 */
public static class ResumableSub_set_LatLng extends BA.ResumableSub {
public ResumableSub_set_LatLng(online.privavan.app.openstreetmap parent,String _lat,String _lng,String _zoom) {
this.parent = parent;
this._lat = _lat;
this._lng = _lng;
this._zoom = _zoom;
}
online.privavan.app.openstreetmap parent;
String _lat;
String _lng;
String _zoom;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 2;
return;
case 2:
this.state = 1;
parent._mlatlng.lat  = (double)(Double.parseDouble(_lat));
parent._mlatlng.lng  = (double)(Double.parseDouble(_lng));
// Zoom is parsed as a double and truncated, so "16.7" stores 16.
parent._mlatlng.zoom  = (int)(Double.parseDouble(_zoom));
 if (true) break;

case 1:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Moves the map. A zero lat, lng or zoom means keep the current value, so {35, 0, 0} with a stored
 * 34.576, 60.143, 16 moves to 35, 60.143 at zoom 16; a coordinate of exactly 0 cannot be set.
 */
public String  _setlatlng(openstreetmap._latlng _latlng) throws Exception{
// The fallbacks are written into the caller's object, and that same object becomes _mlatlng, so
// later changes to it by the caller change the stored position.
if (_latlng.zoom ==0) { 
_latlng.zoom  = _mlatlng.zoom ;};
if (_latlng.lat ==0) { 
_latlng.lat  = _mlatlng.lat ;};
if (_latlng.lng ==0) { 
_latlng.lng  = _mlatlng.lng ;};
_mlatlng = _latlng;
_mxwv.ExecuteJavascript(("map.setView(["+__c.SmartStringFormatter("",(Object)(_mlatlng.lat ))+", "+__c.SmartStringFormatter("",(Object)(_mlatlng.lng ))+"], "+__c.SmartStringFormatter("",(Object)(_mlatlng.zoom ))+");"));
return "";
}
/**
 * Passing true disables touch, double-click, scroll-wheel, box and keyboard zoom in the page;
 * passing false enables them again.
 */
public String  _setzoomenable(boolean _status) throws Exception{
_mzoomdisable = _status;
if (_status) { 
_mxwv.ExecuteJavascript(("\tmap.touchZoom.disable();\nmap.doubleClickZoom.disable();\nmap.scrollWheelZoom.disable();\nmap.boxZoom.disable();\nmap.keyboard.disable();"));
 }else {
_mxwv.ExecuteJavascript(("map.touchZoom.enable();\nmap.doubleClickZoom.enable();\nmap.scrollWheelZoom.enable();\nmap.boxZoom.enable();\nmap.keyboard.enable();"));
 };
return "";
}
/**
 * Centers the map at the midpoint of two points; the zoom is fixed at 14 regardless of how far
 * apart the points are.
 */
public String  _zoomandcenter2location(openstreetmap._latlng _loc1,openstreetmap._latlng _loc2) throws Exception{
openstreetmap._latlng _latlng = null;
String _script = "";
_latlng = _calculatecenter(_loc1,_loc2);
// _mlatlng is not changed here; it follows when the page reports the end of the move.
_script = "map.setView(["+__c.SmartStringFormatter("",(Object)(_latlng.lat ))+", "+__c.SmartStringFormatter("",(Object)(_latlng.lng ))+"], 14);";
_mxwv.ExecuteJavascript(_script);
return "";
}
/**
 * Only records the sender and reports the sub as not found, which makes the runtime fall back to
 * the htSubs method table.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
