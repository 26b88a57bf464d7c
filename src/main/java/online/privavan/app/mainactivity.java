/*
 * Main screen host. _activity_create loads the layout and gives each of four page classes its own
 * hidden full-size panel from _createpage. It creates the pages, shows page 0 and then creates the
 * fused location provider wrapper. Resume and pause go to every page and to _flp; keys go only to
 * the page in front, recorded in _page. Fixes arrive in _flp_locationchanged, which stores them in
 * _lastlocation and raises location_fix, the event that _get_location waits on.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Main screen: the title bar with the gift button, four pages switched by tab buttons, and the fused
 * location provider (main_flp) with the callbacks it calls.
 */
public class mainactivity extends B4AActivity {
public static mainactivity mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return mainactivity.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The latest fix for the whole process. It is an uninitialized wrapper until the first fix, which
 * is what makes _get_location wait.
 */
public static anywheresoftware.b4a.gps.LocationWrapper _lastlocation = null;
/**
 * Used only for the location settings intent and the GPS-enabled check.
 */
public static anywheresoftware.b4a.gps.GPS _gps = null;
/**
 * Index of the page in front; _showpage writes it and _activity_keypress reads it.
 */
public static int _page = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
public anywheresoftware.b4a.objects.PanelWrapper _pnlpages = null;
public online.privavan.app.main_t1_profile _profile = new online.privavan.app.main_t1_profile();
public online.privavan.app.main_t1_barpin2 _barpin = new online.privavan.app.main_t1_barpin2();
public online.privavan.app.main_t2_neshan _map = new online.privavan.app.main_t2_neshan();
public online.privavan.app.main_t3_bars _bars = new online.privavan.app.main_t3_bars();
public online.privavan.app.main_flp _flp = new online.privavan.app.main_flp();
public online.privavan.app.main _main = null;
public online.privavan.app.loginactivity2 _loginactivity2 = null;
public online.privavan.app.loginactivity _loginactivity = null;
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
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
lib._setstatusbarcolor(mostCurrent.activityBA,app._getstatuscolor(mostCurrent.activityBA));
// Each page gets its event prefix and its own panel, and all four exist before any a_create runs.
mostCurrent._profile._initialize(mostCurrent.activityBA,(Object)(mainactivity.getObject()),"profile",_createpage());
mostCurrent._barpin._initialize(mostCurrent.activityBA,(Object)(mainactivity.getObject()),"barpin",_createpage());
mostCurrent._map._initialize(mostCurrent.activityBA,(Object)(mainactivity.getObject()),"map",_createpage());
mostCurrent._bars._initialize(mostCurrent.activityBA,(Object)(mainactivity.getObject()),"bars",_createpage());
mostCurrent._profile._a_create();
mostCurrent._barpin._a_create();
mostCurrent._map._a_create();
mostCurrent._bars._a_create();
// Page 0 is shown before the location wrapper is created.
_showpage((int) (0));
// _flp gets no panel, only the event prefix "flp".
mostCurrent._flp._initialize(mostCurrent.activityBA,(Object)(mainactivity.getObject()),"flp");
mostCurrent._flp._a_create();
return "";
}
/**
 * One hidden panel over the whole pages panel.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createpage() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
// Needs _pnlpages from the loaded layout, so this runs only after LoadLayout.
_p = mostCurrent._xui.CreatePanel(mostCurrent.activityBA,"");
// Placed at 0,0 with the pages panel's current size, so each page covers it fully.
mostCurrent._pnlpages.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),mostCurrent._pnlpages.getWidth(),mostCurrent._pnlpages.getHeight());
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
return _p;
}
public static String  _showpage(int _index) throws Exception{
// All four are hidden first, so at most one page is visible after the call.
mostCurrent._profile._mroot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barpin._mroot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._map._mroot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bars._mroot.setVisible(anywheresoftware.b4a.keywords.Common.False);
_page = _index;
// Any index other than 0 to 2 shows bars, for example 3 from _bttab4_click, and also 7, which
// _page then keeps.
switch (_index) {
case 0:
mostCurrent._profile._a_show();
break;
case 1:
mostCurrent._barpin._a_show();
break;
case 2:
mostCurrent._map._a_show();
break;
default:
mostCurrent._bars._a_show();
break;
}
return "";
}
public static String  _bttab1_click() throws Exception{
_showpage((int) (0));
return "";
}
public static String  _bttab2_click() throws Exception{
_showpage((int) (1));
return "";
}
public static String  _bttab3_click() throws Exception{
_showpage((int) (2));
return "";
}
public static String  _bttab4_click() throws Exception{
_showpage((int) (3));
return "";
}
public static String  _btgift_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(giftactivity.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
// Every page gets resume, not only the visible one, and _flp comes last.
mostCurrent._profile._a_resume();
mostCurrent._barpin._a_resume();
mostCurrent._map._a_resume();
mostCurrent._bars._a_resume();
mostCurrent._flp._a_resume();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The same userclosed flag goes to all pages and then to _flp.
mostCurrent._profile._a_pause(_userclosed);
mostCurrent._barpin._a_pause(_userclosed);
mostCurrent._map._a_pause(_userclosed);
mostCurrent._bars._a_pause(_userclosed);
mostCurrent._flp._a_pause(_userclosed);
return "";
}
/**
 * The key goes to the page in front; False leaves it to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Index 3 and above fall to bars, matching _showpage.
switch (_page) {
case 0:
return mostCurrent._profile._a_keyup(_keycode);
case 1:
return mostCurrent._barpin._a_keyup(_keycode);
case 2:
return mostCurrent._map._a_keyup(_keycode);
default:
return mostCurrent._bars._a_keyup(_keycode);
}
}
/**
 * Asks the permission through starter._rp and completes with the Boolean; the tracker service
 * starts once it is granted.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _permision_check(String _permission) throws Exception{
ResumableSub_Permision_Check rsub = new ResumableSub_Permision_Check(null,_permission);
rsub.resume(processBA, null);
// Wraps the running sub so a caller can wait for it; the value arrives after the permission
// result.
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Permision_Check extends BA.ResumableSub {
public ResumableSub_Permision_Check(online.privavan.app.mainactivity parent,String _permission) {
this.parent = parent;
this._permission = _permission;
}
online.privavan.app.mainactivity parent;
String _permission;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// CheckAndRequest leads to activity_permissionresult. State 1 was set first, so that event resumes
// here.
starter._rp.CheckAndRequest(processBA,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
return;
case 1:
this.state = -1;
// result[1] is the granted flag; result[0] is the permission.
_result = (Boolean) result[1];
if (_result) { 
// The tracker service starts only on a grant, but the Boolean is returned either way.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(tracker.getObject()));};
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_result));
return;

            }
        }
    }
}
/**
 * Opens the location settings and completes with whether GPS is on when the user comes back.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _show_resolution_dialog(uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus _status) throws Exception{
ResumableSub_Show_Resolution_Dialog rsub = new ResumableSub_Show_Resolution_Dialog(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Show_Resolution_Dialog extends BA.ResumableSub {
public ResumableSub_Show_Resolution_Dialog(online.privavan.app.mainactivity parent) {
this.parent = parent;
}
online.privavan.app.mainactivity parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Opens the system location settings screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_gps.getLocationSettingsIntent()));
// The activity resumes when the user comes back from settings, and that resume is the signal.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_resume", processBA, this, null);
return;
case 1:
this.state = -1;
// Completes with the GPS state read at that moment, so leaving it off gives False.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_gps.getGPSEnabled()));
return;

            }
        }
    }
}
/**
 * Keeps the latest fix and hands it to a get_Location that waits for one.
 */
public static String  _flp_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// Stored before the event is raised, so a resumed _get_location returns this fix.
_lastlocation = _location1;
processBA.raiseEvent(null,"location_fix",(Object)(_location1));
return "";
}
/**
 * True waits for a new fix; False gives the latest one, waiting only for the first.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _get_location(boolean _waitfornew) throws Exception{
ResumableSub_get_Location rsub = new ResumableSub_get_Location(null,_waitfornew);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_get_Location extends BA.ResumableSub {
public ResumableSub_get_Location(online.privavan.app.mainactivity parent,boolean _waitfornew) {
this.parent = parent;
this._waitfornew = _waitfornew;
}
online.privavan.app.mainactivity parent;
boolean _waitfornew;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Case 0 sets state 1 first. If no wait is needed, break loops straight to case 1 and the stored
// fix returns at once.
if (_waitfornew || _lastlocation.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.WaitFor("location_fix", processBA, this, null);
return;
 };
break;

case 1:
this.state = -1;
// After a wait, this is the fix that _flp_locationchanged has just stored.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_lastlocation));
return;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
// A fresh uninitialized wrapper, so the first _get_location after the process starts waits for a
// fix.
_lastlocation = new anywheresoftware.b4a.gps.LocationWrapper();
_gps = new anywheresoftware.b4a.gps.GPS();
// Page 0 is also the page that _activity_create shows.
_page = 0;
return "";
}
}
