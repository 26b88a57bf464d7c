/*
 * Wraps HTTP calls to a remote search endpoint as resumable subs for the B4A runtime. _search
 * builds term, lat and lng parameters and waits on _send. _send creates an httpjob and issues
 * either a GET with those parameters appended by _parseurlparams or a POST with an empty body. It
 * then adds the Api-Key header from _api_key, waits for the job and returns the body parsed into a
 * Map. _initialize must run first so that ba exists and _class_globals has set _api_key.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class connect extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub method table shared by every instance; it is filled by reflection on the first
 * innerInitialize and reused by later instances.
 */
private static HashMap<String, Method> htSubs;

private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "online.privavan.app.connect");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode class_globals is invoked directly by reflection; otherwise it is raised as an
// event on the new BA, and either way it assigns _api_key.
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", online.privavan.app.connect.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public anywheresoftware.b4a.keywords.Common __c = null;
public String _api_key = "";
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
_api_key = "YOUR_API_KEY";
return "";
}
public void  _complete (anywheresoftware.b4a.objects.collections.Map _res) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public void  _jobdone(online.privavan.app.httpjob _job) throws Exception{
}
// Builds a query string ("?k1=v1&k2=v2") from the map entries
public String  _parseurlparams(anywheresoftware.b4a.objects.collections.Map _params) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int groupLen1;
String _key = "";
String _url = "";
anywheresoftware.b4a.objects.StringUtils _su = new anywheresoftware.b4a.objects.StringUtils();
group1 = _params.Keys();
groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_key = BA.ObjectToString(group1.Get(index1));
// Keys and values are URL-encoded, in the map's key order.
_url = _url+"&"+_su.EncodeUrl(_key,"UTF8")+"="+_su.EncodeUrl(BA.ObjectToString(_params.Get((Object)(_key))),"UTF8");
}
return "?"+_url.substring((int) (1));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded for the runtime, but no sub is dispatched by name here, so every call
// reports SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _search(String _address,float _lat,float _lng) throws Exception{
ResumableSub_search rsub = new ResumableSub_search(this,_address,_lat,_lng);
// The first resume runs until its WaitFor and returns; the wrapper lets callers wait for this sub
// to finish.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_search extends BA.ResumableSub {
public ResumableSub_search(online.privavan.app.connect parent,String _address,float _lat,float _lng) {
this.parent = parent;
this._address = _address;
this._lat = _lat;
this._lng = _lng;
}
online.privavan.app.connect parent;
String _address;
float _lat;
float _lng;
String _url = "";
anywheresoftware.b4a.objects.collections.Map _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 ends with no result, state 0 starts the request and state 1 receives the
            // Map that _send returned.
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

default:
continue;
case 0:
//C
this.state = -1;
_url = "https://api.neshan.org/v1/search";
// Waits for the "complete" event raised when Send finishes
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._send(_url,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("term"),(Object)(_address),(Object)("lat"),(Object)(_lat),(Object)("lng"),(Object)(_lng)}),(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null)))));
// Setting state 1 before returning makes the next resume, fired when _send completes, read
// result[0] as the response map.
this.state = 1;
return;
case 1:
//C
this.state = -1;
_res = (anywheresoftware.b4a.objects.collections.Map) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _res);
return;
}
}
}
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _send(String _url,boolean _ispost,anywheresoftware.b4a.objects.collections.Map _urlparams,anywheresoftware.b4a.objects.collections.Map _postparams) throws Exception{
ResumableSub_send rsub = new ResumableSub_send(this,_url,_ispost,_urlparams,_postparams);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_send extends BA.ResumableSub {
public ResumableSub_send(online.privavan.app.connect parent,String _url,boolean _ispost,anywheresoftware.b4a.objects.collections.Map _urlparams,anywheresoftware.b4a.objects.collections.Map _postparams) {
this.parent = parent;
this._url = _url;
this._ispost = _ispost;
this._urlparams = _urlparams;
this._postparams = _postparams;
}
online.privavan.app.connect parent;
String _url;
boolean _ispost;
anywheresoftware.b4a.objects.collections.Map _urlparams;
anywheresoftware.b4a.objects.collections.Map _postparams;
anywheresoftware.b4a.objects.collections.Map _res = null;
online.privavan.app.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

default:
continue;
case 0:
//C
this.state = 1;
// _res starts as an empty initialized Map, so a failed job or an unparsable body still returns an
// empty map.
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
_job = new online.privavan.app.httpjob();
_job._initialize(ba,"",parent);
if (true) break;

case 1:
//if
this.state = 6;
// GET (false) appends the URL-encoded parameters to _url and downloads; POST sends an empty string
// body to _url unchanged.
if (_ispost) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
_job._poststring(_url,"");
 if (true) break;

case 5:
//C
this.state = 6;
_url = _url+parent._parseurlparams(_urlparams);
_job._download(_url);
 if (true) break;

case 6:
//C
this.state = 7;
// The header goes on the request the job built in the branch above, so this step must follow
// _poststring or _download and come before the wait.
_job._getrequest().SetHeader("Api-Key",parent._api_key);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
// State 19 resumes with the finished job in result[0].
this.state = 19;
return;
case 19:
//C
this.state = 7;
_job = (online.privavan.app.httpjob) result[0];
if (true) break;

case 7:
//if
this.state = 18;
if (_job._success) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
//C
this.state = 10;
 if (true) break;

case 10:
//C
this.state = 12;
// catchState 14 routes an exception thrown while parsing to the logging state instead of out of
// resume.
this.catchState = 14;
 if (true) break;

case 12:
//C
this.state = 15;
this.catchState = 14;
// A body that is not a JSON object makes ToMap throw, which leaves _res as the empty map.
_res = ((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _job._getstring())).ToMap();
 if (true) break;

case 14:
//C
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("710420242",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
 if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 0;
 if (true) break;

case 17:
//C
this.state = 18;
// When the job fails, its error message is logged and the empty map is returned.
anywheresoftware.b4a.keywords.Common.LogImpl("710420245",_job._errormessage,0);
 if (true) break;

case 18:
//C
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _res);
return;
}
}
catch (Exception e0) {
// catchState 0 means no handler is active, so the exception propagates; otherwise the loop
// continues at the handler state with the exception saved for LastException.
if (this.catchState == 0)
throw e0;
this.state = this.catchState;
ba.setLastException(e0);}
}
}
}
}
