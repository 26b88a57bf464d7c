/*
 * Wraps calls to a JSON HTTP API in resumable subs that each finish with a _jobresult holding
 * status, data, msg and api. Endpoint helpers such as _bar, _gift, _track and _splash build a
 * parameter Map and wait on _getdata. _getdata builds the headers, loads bearer tokens from the
 * internal file AccessToken, refreshes them through driver/refresh_token once their verify_time
 * has passed, and then waits on _jobhttp. _jobhttp sends either a JSON POST body or GET query
 * parameters, adds a hash header from _hashclient, and parses the JSON reply or error body. The
 * token maps are instance state written by _login and by the refresh path; _initialize must run
 * before any call so the runtime context and base URL exist.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances are driven through the B4A runtime. Every public sub returning ResumableSubWrapper
 * starts a state machine and returns at once; callers get the _jobresult through the "complete"
 * event.
 */
public class conserver extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflective sub table, loaded once by the first instance and then reused by every later
     * instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the runtime context only once per instance. It then runs _class_globals either
     * directly by reflection in shell mode or through the runtime event, so the token maps and
     * base URL are reset before _initialize sets the URL.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.conserver");
            // Only the first instance pays for loading the sub table; later instances pass the
            // cached static table into the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", conserver.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Access token map as sent by the server, plus a local verify_time in epoch milliseconds. _getdata
 * reads its "token" key to build the Bearer header.
 */
public anywheresoftware.b4a.objects.collections.Map _maccesstoken = null;
/**
 * Refresh token map in the same shape; its "token" is the value sent to driver/refresh_token.
 */
public anywheresoftware.b4a.objects.collections.Map _mrefreshtoken = null;
/**
 * Prefix joined with each command path by plain concatenation, so the value set in _initialize
 * ends with a slash and commands must not start with one.
 */
public String _url_base = "";
/**
 * References to the app's other modules. In the code shown, only _starter (its key-value store in
 * _track) and _loginactivity2 (on a 401 reply) are used.
 */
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
 * Authorized GET to driver/bar with a single "search" parameter, which _jobhttp appends to the
 * query string.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _bar(String _search) throws Exception{
ResumableSub_bar rsub = new ResumableSub_bar(this,_search);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 sends the request and suspends; state 1 takes the _jobresult delivered by "complete" in
 * result[0] and returns it unchanged.
 */
public static class ResumableSub_bar extends BA.ResumableSub {
public ResumableSub_bar(online.privavan.app.conserver parent,String _search) {
this.parent = parent;
this._search = _search;
}
online.privavan.app.conserver parent;
String _search;
anywheresoftware.b4a.objects.collections.Map _params = null;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = -1;
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("search"),(Object)(_search));
// An uninitialized Map wrapping Null is passed as the header argument, so _getdata starts from its
// own fresh header map.
parent.__c.WaitFor("complete", ba, this,parent._getdata("driver","bar",parent.__c.False,parent.__c.True,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Reset state for a new instance: empty token maps and an empty base URL until _initialize fills
 * it in.
 */
public String  _class_globals() throws Exception{
_maccesstoken = new anywheresoftware.b4a.objects.collections.Map();
_mrefreshtoken = new anywheresoftware.b4a.objects.collections.Map();
_url_base = "";
return "";
}
/**
 * Main request path for authorized endpoints. _dir and _command are joined as "dir/command".
 * _ispost selects a JSON body or query parameters. _needauthorization decides whether the stored
 * tokens are checked and refreshed before the call. The result always comes from the final
 * _jobhttp call.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getdata(String _dir,String _command,boolean _ispost,boolean _needauthorization,anywheresoftware.b4a.objects.collections.Map _mparams,anywheresoftware.b4a.objects.collections.Map _mheader) throws Exception{
ResumableSub_getData rsub = new ResumableSub_getData(this,_dir,_command,_ispost,_needauthorization,_mparams,_mheader);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * The flow runs in this order: headers, then token load, then an optional refresh, then the
 * request, and finally the 401 handling. catchState routes exceptions from the file-read section
 * to state 14, so a broken token file is logged instead of ending the sub.
 */
public static class ResumableSub_getData extends BA.ResumableSub {
public ResumableSub_getData(online.privavan.app.conserver parent,String _dir,String _command,boolean _ispost,boolean _needauthorization,anywheresoftware.b4a.objects.collections.Map _mparams,anywheresoftware.b4a.objects.collections.Map _mheader) {
this.parent = parent;
this._dir = _dir;
this._command = _command;
this._ispost = _ispost;
this._needauthorization = _needauthorization;
this._mparams = _mparams;
this._mheader = _mheader;
}
online.privavan.app.conserver parent;
String _dir;
String _command;
boolean _ispost;
boolean _needauthorization;
anywheresoftware.b4a.objects.collections.Map _mparams;
anywheresoftware.b4a.objects.collections.Map _mheader;
/**
 * Header map sent with the request; it becomes the caller's own map when one was passed in.
 */
anywheresoftware.b4a.objects.collections.Map _header = null;
/**
 * Full Authorization header value. It stays empty when there is no token file or reading it fails,
 * and the empty value is still sent.
 */
String _authorization = "";
/**
 * Parsed token file content, or the data map from a successful refresh. It is created without
 * Initialize, so IsInitialized stays false when no token file was read.
 */
anywheresoftware.b4a.objects.collections.Map _tokens = null;
online.privavan.app.conserver._jobresult _result = null;
/**
 * The stored verify_time of the access token, in epoch milliseconds. It is 0 when the key is
 * missing, and 0 always counts as expired.
 */
long _date = 0L;
/**
 * Headers and parameters used only for the refresh_token call.
 */
anywheresoftware.b4a.objects.collections.Map _rheadre = null;
anywheresoftware.b4a.objects.collections.Map _rparams = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_header = new anywheresoftware.b4a.objects.collections.Map();
_header.Initialize();
break;

case 1:
//if
this.state = 6;
// A caller-supplied header map is used as is, by reference, so the later Put of Authorization also
// lands in the caller's map.
if (_mheader.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 6;
_header = _mheader;
break;

case 6:
//C
this.state = 7;
_authorization = "";
_tokens = new anywheresoftware.b4a.objects.collections.Map();
break;

case 7:
//if
this.state = 16;
// Without the token file, _tokens stays uninitialized and the whole refresh branch below is
// skipped.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"AccessToken")) { 
this.state = 9;
}
break;

case 9:
//C
this.state = 10;
break;

case 10:
//try
this.state = 15;
// Enter the guarded region: an exception in state 12 moves to state 14, and leaving through state
// 15 clears catchState so later failures are thrown.
this.catchState = 14;
this.state = 12;
break;

case 12:
//C
this.state = 15;
this.catchState = 14;
// load the stored access and refresh tokens
_tokens = ((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"AccessToken"))).ToMap();
// The file's JSON has top-level "AccessToken" and "RefreshToken" objects. Each one is wrapped as a
// Map and overwrites the shared instance fields.
parent._maccesstoken = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tokens.Get((Object)("AccessToken")))));
parent._mrefreshtoken = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tokens.Get((Object)("RefreshToken")))));
// This header is used as is when no refresh is needed, and also when the refresh reply is not 200.
_authorization = "Bearer "+BA.ObjectToString(parent._maccesstoken.Get((Object)("token")));
break;

case 14:
//C
this.state = 15;
this.catchState = 0;
// Logs the failure and carries on, with _authorization still empty.
parent.__c.LogImpl("77602190",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
break;

case 15:
//C
this.state = 16;
this.catchState = 0;
break;

case 16:
//if
this.state = 31;
// Unauthorized calls such as _splash skip straight to state 31 and send only the header built so
// far.
if (_needauthorization) { 
this.state = 18;
}
break;

case 18:
//C
this.state = 19;
// Placeholder result with status 401. _jobhttp's reply always replaces it before it is returned,
// because every path from here reaches state 31.
_result = new online.privavan.app.conserver._jobresult();
_result.Initialize();
_result.status = (int) (401);
_result.api = _dir+"/"+_command;
break;

case 19:
//if
this.state = 30;
// True only when the token file was parsed in state 12.
if (_tokens.IsInitialized()) { 
this.state = 21;
}
break;

case 21:
//C
this.state = 22;
// Example: a token saved with expired_ticks 3600000 at now T gets verify_time T+3600000. From that
// time on, the comparison below sends the sub into the refresh branch.
_date = BA.ObjectToLongNumber(parent._maccesstoken.GetDefault((Object)("verify_time"),(Object)(0)));
break;

case 22:
//if
this.state = 29;
// refresh the tokens once the access token has expired
if (_date<DateTime.getNow()) { 
this.state = 24;
}
break;

case 24:
//C
this.state = 25;
_rheadre = new anywheresoftware.b4a.objects.collections.Map();
// The refresh call authenticates with the current, possibly expired, access token. The refresh
// token itself goes in the POST body.
_rheadre = parent.__c.createMap(new Object[]{(Object)("Authorization"),(Object)("Bearer "+BA.ObjectToString(parent._maccesstoken.Get((Object)("token"))))});
_rparams = new anywheresoftware.b4a.objects.collections.Map();
_rparams = parent.__c.createMap(new Object[]{(Object)("RefreshToken"),parent._mrefreshtoken.Get((Object)("token"))});
// The refresh goes directly through _jobhttp, not _getdata, so it cannot trigger another refresh
// or the 401 redirect.
parent.__c.WaitFor("complete", ba, this,parent._jobhttp("driver/refresh_token",parent.__c.True,_rparams,_rheadre));
this.state = 36;
return;

case 25:
//if
this.state = 28;
// On any status other than 200, the old tokens are kept and the request proceeds with the old
// access token.
if (_result.status==200) { 
this.state = 27;
}
break;

case 27:
//C
this.state = 28;
// The refresh reply's data has the same AccessToken/RefreshToken layout as the login reply and the
// token file.
_tokens = _result.data;
parent._maccesstoken = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tokens.Get((Object)("AccessToken")))));
// verify_time is the expiry in epoch milliseconds: the server's expired_ticks added to the current
// time. A missing expired_ticks gives verify_time equal to now, so the next call refreshes again.
parent._maccesstoken.Put((Object)("verify_time"),(Object)(BA.ObjectToNumber(parent._maccesstoken.GetDefault((Object)("expired_ticks"),(Object)(0)))+DateTime.getNow()));
parent._mrefreshtoken = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tokens.Get((Object)("RefreshToken")))));
parent._mrefreshtoken.Put((Object)("verify_time"),(Object)(BA.ObjectToNumber(parent._mrefreshtoken.GetDefault((Object)("expired_ticks"),(Object)(0)))+DateTime.getNow()));
// Overwrites the token file with the compact JSON of the refresh data, so later calls and later
// app runs load the new tokens.
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"AccessToken",((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _tokens.getObject())).ToCompactString());
break;

case 28:
//C
this.state = 29;
break;

case 29:
//C
this.state = 30;
// Rebuilt from the field, which now holds the refreshed token after a 200, or the loaded one
// otherwise.
_authorization = "Bearer "+BA.ObjectToString(parent._maccesstoken.Get((Object)("token")));
break;

case 30:
//C
this.state = 31;
break;

case 31:
//C
this.state = 32;
// Authorization is always put, even as an empty string when no token is available.
_header.Put((Object)("Authorization"),(Object)(_authorization));
// The final request. Its _jobresult is taken in state 37 and then checked for 401.
parent.__c.WaitFor("complete", ba, this,parent._jobhttp(_dir+"/"+_command,_ispost,_mparams,_header));
this.state = 37;
return;

case 32:
//if
this.state = 35;
// A 401 from the API opens the login screen. The 401 result is still returned to the caller, so
// callers must handle it as well.
if (_result.status==401) { 
this.state = 34;
}
break;

case 34:
//C
this.state = 35;
parent.__c.StartActivity(ba,(Object)(parent._loginactivity2.getObject()));
break;

case 35:
//C
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_result);
return;

case 36:
//C
this.state = 25;
// Only the status of the refresh reply is logged; the decision on it follows in state 25.
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.LogImpl("77602207",BA.NumberToString(_result.status),0);
break;

case 37:
//C
this.state = 32;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.LogImpl("77602232",BA.ObjectToString(_result),0);
break;

            }
        } catch (Exception e) {
            // catchState 0 means no guarded region is active, so the exception leaves the sub.
            // Otherwise the state machine jumps to the catch state and records the exception for
            // LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Authorized GET to driver/gift with no parameters and no extra headers.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _gift() throws Exception{
ResumableSub_gift rsub = new ResumableSub_gift(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_gift extends BA.ResumableSub {
public ResumableSub_gift(online.privavan.app.conserver parent) {
this.parent = parent;
}
online.privavan.app.conserver parent;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = -1;
parent.__c.WaitFor("complete", ba, this,parent._getdata("driver","gift",parent.__c.False,parent.__c.True,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null))),(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Authorized POST to driver/gift with "operator" and "mobile" sent as a JSON body. It uses the
 * same path as _gift, with a different method.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _gift_post(String _operator,String _mobile) throws Exception{
ResumableSub_gift_Post rsub = new ResumableSub_gift_Post(this,_operator,_mobile);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_gift_Post extends BA.ResumableSub {
public ResumableSub_gift_Post(online.privavan.app.conserver parent,String _operator,String _mobile) {
this.parent = parent;
this._operator = _operator;
this._mobile = _mobile;
}
online.privavan.app.conserver parent;
String _operator;
String _mobile;
anywheresoftware.b4a.objects.collections.Map _params = null;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = -1;
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("operator"),(Object)(_operator));
_params.Put((Object)("mobile"),(Object)(_mobile));
parent.__c.WaitFor("complete", ba, this,parent._getdata("driver","gift",parent.__c.True,parent.__c.True,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Computes hash = hash*33 + character code over each character, starting from 2023, because a
 * 5-bit left shift plus the value itself is a multiplication by 33. int arithmetic wraps silently
 * on overflow, so long inputs give negative or wrapped values that are still deterministic.
 */
public int  _hashclient(String _url) throws Exception{
int _hash = 0;
int _i = 0;
// shift-and-add hash seeded with 2023
_hash = (int) (2023);
{
final int step3 = 1;
final int limit3 = (int) (_url.length()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Worked example for "{}": 2023*33+123 = 66882, then 66882*33+125 = 2207231.
_hash = (int) (anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_hash,(int) (5))+_hash+__c.Asc(_url.charAt(_i)));
 }
};
return _hash;
}
/**
 * Must be called before any request sub, because it creates the runtime context and sets the base
 * URL used by _jobhttp.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_url_base = "https://api.example/api/v1/";
return "";
}
/**
 * Event sub for finished HTTP jobs; the jobs in _jobhttp are awaited through WaitFor("jobdone")
 * instead, so this body does nothing.
 */
public void  _jobdone(online.privavan.app.httpjob _job) throws Exception{
}
/**
 * Sends one HTTP request and resolves to a _jobresult. POST sends params as a JSON body; GET
 * appends each param as URL-encoded key=value. Every request carries a hash header built from the
 * params' JSON text and times out after 10 seconds. It never throws for a failed request: status
 * stays -1 when the reply cannot be parsed.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _jobhttp(String _command,boolean _ispost,anywheresoftware.b4a.objects.collections.Map _params,anywheresoftware.b4a.objects.collections.Map _header) throws Exception{
ResumableSub_jobHttp rsub = new ResumableSub_jobHttp(this,_command,_ispost,_params,_header);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_jobHttp extends BA.ResumableSub {
public ResumableSub_jobHttp(online.privavan.app.conserver parent,String _command,boolean _ispost,anywheresoftware.b4a.objects.collections.Map _params,anywheresoftware.b4a.objects.collections.Map _header) {
this.parent = parent;
this._command = _command;
this._ispost = _ispost;
this._params = _params;
this._header = _header;
}
online.privavan.app.conserver parent;
String _command;
boolean _ispost;
anywheresoftware.b4a.objects.collections.Map _params;
anywheresoftware.b4a.objects.collections.Map _header;
/**
 * Start time in milliseconds, used only to log how long the request took.
 */
long _ti = 0L;
online.privavan.app.httpjob _job = null;
/**
 * Compact JSON of params, used both as the POST body and as the input to the hash. For GET
 * requests the hash still covers this JSON text, not the query string.
 */
String _paramsstr = "";
/**
 * Value of the hash header sent with every request.
 */
int _hash = 0;
String _url = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
String _key = "";
online.privavan.app.conserver._jobresult _result = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
/**
 * Loop cursors for the parameter keys (group16) and header keys (group27). Their loops live in
 * states 50/51 and 52/53.
 */
BA.IterableList group16;
int index16;
int groupLen16;
BA.IterableList group27;
int index27;
int groupLen27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_ti = DateTime.getNow();
_job = new online.privavan.app.httpjob();
// The job is created with this instance as its event target, and an empty job name.
_job._initialize(ba,"",parent);
_paramsstr = "";
break;

case 1:
//if
this.state = 4;
// A null params argument or an uninitialized wrapper both leave _paramsstr empty, so no body and
// no query string are produced.
if (_params!= null && _params.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
_paramsstr = ((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _params.getObject())).ToCompactString();
break;

case 4:
//C
this.state = 5;
_hash = parent._hashclient(_paramsstr);
_url = parent._url_base+_command;
break;

case 5:
//if
this.state = 24;
// POST goes to state 7 and then straight to the headers. GET first builds the query string in
// states 10 to 23.
if (_ispost) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
//C
this.state = 24;
// The JSON text is the request body; the content type is set after _poststring, once that call has
// created the request object.
_job._poststring(_url,_paramsstr);
_job._getrequest().SetContentType("application/json");
break;

case 9:
//C
this.state = 10;
break;

case 10:
//if
this.state = 23;
if (_params!= null && _params.IsInitialized()) { 
this.state = 12;
}
break;

case 12:
//C
this.state = 13;
_su = new anywheresoftware.b4a.objects.StringUtils();
break;

case 13:
//for
this.state = 22;
// Iterates the parameter keys in the map's own order; states 15 to 21 append one pair per key, and
// state 51 advances the index.
group16 = _params.Keys();
index16 = 0;
groupLen16 = group16.getSize();
this.state = 50;
break;

case 15:
//C
this.state = 16;
break;

case 16:
//if
this.state = 21;
// The first pair starts the query with "?" and each later one uses "&". Example: command
// "driver/bar" with search set to s gives the base URL, then "driver/bar?search=", then s encoded
// as UTF-8.
if (_url.contains("?")) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
//C
this.state = 21;
_url = _url+"&"+_su.EncodeUrl(_key,"UTF8")+"="+_su.EncodeUrl(BA.ObjectToString(_params.Get((Object)(_key))),"UTF8");
break;

case 20:
//C
this.state = 21;
_url = _url+"?"+_su.EncodeUrl(_key,"UTF8")+"="+_su.EncodeUrl(BA.ObjectToString(_params.Get((Object)(_key))),"UTF8");
break;

case 21:
//C
this.state = 51;
break;

case 22:
//C
this.state = 23;
break;

case 23:
//C
this.state = 24;
// GET is issued with the fully built URL. A GET with no parameters requests the bare command path.
_job._download(_url);
break;

case 24:
//if
this.state = 31;
// Caller headers, including Authorization from _getdata, are copied one by one; state 53 advances
// to the next key.
if (_header!= null && _header.IsInitialized()) { 
this.state = 26;
}
break;

case 26:
//C
this.state = 27;
break;

case 27:
//for
this.state = 30;
group27 = _header.Keys();
index27 = 0;
groupLen27 = group27.getSize();
this.state = 52;
break;

case 29:
//C
this.state = 53;
_job._getrequest().SetHeader(_key,BA.ObjectToString(_header.Get((Object)(_key))));
break;

case 30:
//C
this.state = 31;
break;

case 31:
//C
this.state = 32;
// Set after the caller headers, so a caller-supplied "hash" key is replaced by the computed value.
_job._getrequest().SetHeader("hash",BA.NumberToString(_hash));
_job._getrequest().setTimeout((int) (10*1000));
// Suspends until the job raises jobdone; state 54 resumes with the finished job in result[0].
parent.__c.WaitFor("jobdone", ba, this,_job);
this.state = 54;
return;

case 32:
//if
this.state = 49;
// On success the reply body is parsed. On failure the error message is parsed instead, because the
// server's error replies carry the same JSON fields.
if (_job._success) { 
this.state = 34;
}else {
this.state = 42;
}
break;

case 34:
//C
this.state = 35;
break;

case 35:
//try
this.state = 40;
this.catchState = 39;
this.state = 37;
break;

case 37:
//C
this.state = 40;
this.catchState = 39;
_res = new anywheresoftware.b4a.objects.collections.Map();
// The reply must be a JSON object with "status", "data" and "msg". A parse error jumps to state
// 39, leaving status at -1.
_res = ((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _job._getstring())).ToMap();
_result.status = (int) (BA.ObjectToNumber(_res.Get((Object)("status"))));
_result.data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_res.Get((Object)("data")))));
_result.msg = BA.ObjectToString(_res.Get((Object)("msg")));
break;

case 39:
//C
this.state = 40;
this.catchState = 0;
// Logs the parse failure; the result keeps status -1 and the api name.
parent.__c.LogImpl("77536688",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
break;

case 40:
//C
this.state = 49;
this.catchState = 0;
break;

case 42:
//C
this.state = 43;
break;

case 43:
//try
this.state = 48;
this.catchState = 47;
this.state = 45;
break;

case 45:
//C
this.state = 48;
this.catchState = 47;
// the error body is expected to carry the same JSON structure
_res = new anywheresoftware.b4a.objects.collections.Map();
// Network failures whose message is not JSON end up in state 47 with status -1.
_res = ((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _job._errormessage)).ToMap();
_result.status = (int) (BA.ObjectToNumber(_res.Get((Object)("status"))));
_result.data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_res.Get((Object)("data")))));
_result.msg = BA.ObjectToString(_res.Get((Object)("msg")));
break;

case 47:
//C
this.state = 48;
this.catchState = 0;
parent.__c.LogImpl("77536697",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
break;

case 48:
//C
this.state = 49;
this.catchState = 0;
break;

case 49:
//C
this.state = -1;
// The job is released on every path, after parsing and before returning.
_job._release();
// Logs the command and the elapsed milliseconds since _ti.
parent.__c.LogImpl("77536701",_command+": "+BA.NumberToString(DateTime.getNow()-_ti),-12895429);
parent.__c.ReturnFromResumableSub(this,_result);
return;

case 50:
//for
this.state = 22;
// Loop test for the parameter keys; when the index reaches the size, state 22 ends the loop.
if (index16 < groupLen16) {
this.state = 15;
_key = BA.ObjectToString(group16.Get(index16));}
break;

case 51:
//C
this.state = 50;
index16++;
break;

case 52:
//for
this.state = 30;
if (index27 < groupLen27) {
this.state = 29;
_key = BA.ObjectToString(group27.Get(index27));}
break;

case 53:
//C
this.state = 52;
index27++;
break;

case 54:
//C
this.state = 32;
// Builds the result only after the reply arrives. status -1 is the default that stays when neither
// body parses, and api is the command without the base URL.
_job = (online.privavan.app.httpjob) result[0];
_result = new online.privavan.app.conserver._jobresult();
_result.Initialize();
_result.status = (int) (-1);
_result.api = _command;
parent.__c.LogImpl("77536680",BA.ObjectToString((((_ispost)?("POST: "):("GET: "))))+_url+", res: "+BA.ObjectToString(_job._success),0);
break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Posts the given params to driver/login without authorization. On status 200 it stores the
 * returned tokens in the instance fields and the AccessToken file, and it returns the _jobresult
 * either way.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _login(anywheresoftware.b4a.objects.collections.Map _params) throws Exception{
ResumableSub_login rsub = new ResumableSub_login(this,_params);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_login extends BA.ResumableSub {
public ResumableSub_login(online.privavan.app.conserver parent,anywheresoftware.b4a.objects.collections.Map _params) {
this.parent = parent;
this._params = _params;
}
online.privavan.app.conserver parent;
anywheresoftware.b4a.objects.collections.Map _params;
online.privavan.app.conserver._jobresult _result = null;
anywheresoftware.b4a.objects.collections.Map _tokens = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
// Calls _jobhttp directly, so no stored token is loaded or refreshed and a 401 does not open the
// login screen.
parent.__c.WaitFor("complete", ba, this,parent._jobhttp("driver/login",parent.__c.True,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (online.privavan.app.conserver._jobresult) result[0];
break;

case 1:
//if
this.state = 4;
// Any other status leaves the previously stored tokens untouched.
if (_result.status==200) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
_tokens = new anywheresoftware.b4a.objects.collections.Map();
_tokens = _result.data;
_tokens = _result.data;
// data must contain "AccessToken" and "RefreshToken" maps, the same layout _getdata reads back
// from the file.
parent._maccesstoken = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tokens.Get((Object)("AccessToken")))));
// Same expiry rule as the refresh path: verify_time = expired_ticks + now, in milliseconds.
parent._maccesstoken.Put((Object)("verify_time"),(Object)(BA.ObjectToNumber(parent._maccesstoken.GetDefault((Object)("expired_ticks"),(Object)(0)))+DateTime.getNow()));
parent._mrefreshtoken = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tokens.Get((Object)("RefreshToken")))));
parent._mrefreshtoken.Put((Object)("verify_time"),(Object)(BA.ObjectToNumber(parent._mrefreshtoken.GetDefault((Object)("expired_ticks"),(Object)(0)))+DateTime.getNow()));
// Overwrites the token file with the login data as compact JSON, so the next _getdata call picks
// up these tokens.
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"AccessToken",((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _tokens.getObject())).ToCompactString());
break;

case 4:
//C
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Authorized GET to map/search. lat and lng become query-string values through their string form.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _map_search(String _search,double _lat,double _lng) throws Exception{
ResumableSub_map_search rsub = new ResumableSub_map_search(this,_search,_lat,_lng);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_map_search extends BA.ResumableSub {
public ResumableSub_map_search(online.privavan.app.conserver parent,String _search,double _lat,double _lng) {
this.parent = parent;
this._search = _search;
this._lat = _lat;
this._lng = _lng;
}
online.privavan.app.conserver parent;
String _search;
double _lat;
double _lng;
anywheresoftware.b4a.objects.collections.Map _params = null;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = -1;
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("search"),(Object)(_search));
_params.Put((Object)("lat"),(Object)(_lat));
_params.Put((Object)("lng"),(Object)(_lng));
parent.__c.WaitFor("complete", ba, this,parent._getdata("map","search",parent.__c.False,parent.__c.True,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Authorized POST to driver/profile with the caller's map as the JSON body.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _profile_post(anywheresoftware.b4a.objects.collections.Map _params) throws Exception{
ResumableSub_profile_Post rsub = new ResumableSub_profile_Post(this,_params);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_profile_Post extends BA.ResumableSub {
public ResumableSub_profile_Post(online.privavan.app.conserver parent,anywheresoftware.b4a.objects.collections.Map _params) {
this.parent = parent;
this._params = _params;
}
online.privavan.app.conserver parent;
anywheresoftware.b4a.objects.collections.Map _params;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = -1;
parent.__c.WaitFor("complete", ba, this,parent._getdata("driver","profile",parent.__c.True,parent.__c.True,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Unauthorized POST to driver/splash that reports the app version code, the device id and the
 * device info.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _splash() throws Exception{
ResumableSub_splash rsub = new ResumableSub_splash(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_splash extends BA.ResumableSub {
public ResumableSub_splash(online.privavan.app.conserver parent) {
this.parent = parent;
}
online.privavan.app.conserver parent;
online.privavan.app.uniqueid _uid = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = -1;
// Helper instance that supplies the device id and device info map; it is initialized with this
// sub's runtime context before use.
_uid = new online.privavan.app.uniqueid();
_uid._initialize(ba);
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("version"),(Object)(parent.__c.Application.getVersionCode()));
_params.Put((Object)("device_id"),(Object)(_uid._getdeviceid()));
// The device info map is sent as a JSON string inside the parameters, so it ends up as an encoded
// string within the JSON body.
_params.Put((Object)("device"),(Object)(((anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _uid._getdeviceinfo().getObject())).ToCompactString()));
parent.__c.WaitFor("complete", ba, this,parent._getdata("driver","splash",parent.__c.True,parent.__c.False,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Posts a position to driver/track only when it is more than 1 metre from the last position sent.
 * Otherwise it returns a local result with status 404 and makes no request.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _track(double _lat,double _lng) throws Exception{
ResumableSub_track rsub = new ResumableSub_track(this,_lat,_lng);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_track extends BA.ResumableSub {
public ResumableSub_track(online.privavan.app.conserver parent,double _lat,double _lng) {
this.parent = parent;
this._lat = _lat;
this._lng = _lng;
}
online.privavan.app.conserver parent;
double _lat;
double _lng;
anywheresoftware.b4a.gps.LocationWrapper _loc1 = null;
anywheresoftware.b4a.gps.LocationWrapper _loc2 = null;
online.privavan.app.conserver._jobresult _result = null;
anywheresoftware.b4a.objects.collections.Map _params = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc1.Initialize();
_loc1.setLatitude(_lat);
_loc1.setLongitude(_lng);
_loc2 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc2.Initialize();
// The last sent position comes from the starter's key-value store. It defaults to 0,0, so the
// first call is compared against that point.
_loc2.setLatitude(BA.ObjectToNumber(parent._starter._kvs._getdefault("lat.send",(Object)(0))));
_loc2.setLongitude(BA.ObjectToNumber(parent._starter._kvs._getdefault("lng.send",(Object)(0))));
_result = new online.privavan.app.conserver._jobresult();
_result.Initialize();
// Status 404 is what callers receive when the position is not sent.
_result.status = (int) (404);
break;

case 1:
//if
this.state = 4;
// only send when the position moved away from the last sent one
if ((double)(_loc1.DistanceTo((android.location.Location)(_loc2.getObject())))>1) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
// The stored position is updated before the request, whatever the request's outcome, so the next
// comparison uses this point.
parent._starter._kvs._put("lat.send",(Object)(_lat));
parent._starter._kvs._put("lng.send",(Object)(_lng));
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("lat"),(Object)(_lat));
_params.Put((Object)("lng"),(Object)(_lng));
// Authorized POST with lat and lng in the JSON body; state 5 takes the server's result in place of
// the 404 placeholder.
parent.__c.WaitFor("complete", ba, this,parent._getdata("driver","track",parent.__c.True,parent.__c.True,_params,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.__c.Null)))));
this.state = 5;
return;
case 5:
//C
this.state = 4;
_result = (online.privavan.app.conserver._jobresult) result[0];
break;

case 4:
//C
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Stores the sender for the runtime and always reports SubNotFound, so no sub is dispatched by
 * name through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Handler signature for the "complete" event that every resumable sub here waits on or raises; the
 * body is empty.
 */
public void  _complete(online.privavan.app.conserver._jobresult _result) throws Exception{
}
/**
 * Result record shared by all request subs. status is the server's "status" field, or a local
 * value: -1 when no reply could be parsed, 401 as _getdata's placeholder, 404 from _track when
 * nothing was sent. api holds the command path.
 */
public static class _jobresult{
public boolean IsInitialized;
public int status;
/**
 * Payload from the reply's "data" object. It is the token source after login or refresh.
 */
public anywheresoftware.b4a.objects.collections.Map data;
public String msg;
public String api;
public void Initialize() {
IsInitialized = true;
// Initialize gives status 0 and an empty but initialized data map. Each sub then sets its own
// default status right after.
status = 0;
data = new anywheresoftware.b4a.objects.collections.Map();
msg = "";
api = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
