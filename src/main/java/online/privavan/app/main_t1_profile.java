/*
 * Runs the profile tab. `_initialize` must come first: it builds the BA context, runs class
 * globals, stores the root panel and callback, and sets up the keyboard helper. `_a_create` then
 * loads the layout, fills the edit fields from the starter's key-value store, and waits one tick
 * before `_firsttimeload` lets text-changed events run checks. Each edit goes through
 * `_checkisneedsave`, which shows the save button only for a valid value that differs from the
 * stored one. A save click posts all fields, waits for the "complete" result, and writes the
 * fields back to the store only when the status is 200.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;

import de.donmanfred.AVLoadingIndicatorViewWrapper;

/**
 * One instance drives one profile panel, and most members read `_mroot`, `_starter` and `_lib`
 * through it.
 */
public class main_t1_profile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This is static, so the reflection lookup of subs runs on the first `innerInitialize` of any
     * instance and is reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // `ba` is created only on the first call. Every call still reruns class globals below,
        // which replaces each view wrapper and resets `_firsttimeload` to false.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.main_t1_profile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class globals are invoked by reflection; otherwise they are raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", main_t1_profile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mroot = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlet = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etlname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etnum = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etmobile = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsave = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etshaba = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _loading = null;
/**
 * This stays false until one tick after `_a_create` sets the field texts, so the text-changed
 * events raised by that filling leave the save button hidden.
 */
public boolean _firsttimeload = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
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
 * Every wrapper starts empty here and only refers to a view once `LoadLayout` in `_a_create` has
 * run.
 */
public String  _class_globals() throws Exception{
_mcallback = new Object();
_meventname = "";
_ime = new IME();
_mroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pnlet = new B4XViewWrapper();
_etname = new EditTextWrapper();
_etlname = new EditTextWrapper();
_etnum = new EditTextWrapper();
_etmobile = new EditTextWrapper();
_btsave = new ButtonWrapper();
_etshaba = new EditTextWrapper();
_loading = new AVLoadingIndicatorViewWrapper();
_firsttimeload = false;
_lbltitle = new LabelWrapper();
return "";
}
/**
 * `_parent` becomes the root that layouts load into, and the keyboard helper raises events under
 * the "ime" prefix.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
 _mcallback = _callback;
 _meventname = _eventname;
 _mroot = _parent;
 _ime.Initialize("ime");
 return "";
}
/**
 * This runs as a resumable sub so it can pause for the one-tick `Sleep` before turning on change
 * checks.
 */
public void  _a_create() throws Exception{
ResumableSub_a_Create rsub = new ResumableSub_a_Create(this);
rsub.resume(ba, null);
}
public static class ResumableSub_a_Create extends BA.ResumableSub {
public ResumableSub_a_Create(online.privavan.app.main_t1_profile parent) {
this.parent = parent;
}
online.privavan.app.main_t1_profile parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Clearing the root first means a second `_a_create` replaces the layout instead of adding another
// copy.
parent._mroot.RemoveAllViews();
parent._mroot.LoadLayout("main_t1_profile",ba);
parent._lib._removepaddingfromallview(ba,parent._mroot);
parent._loading.setIndicatorColor(parent.__c.Colors.DarkGray);
parent._loading.setVisible(parent.__c.False);
parent._etshaba.setPadding(new int[]{parent.__c.DipToCurrent((int) (30)),(int) (0),parent.__c.DipToCurrent((int) (10)),(int) (0)});
parent._btsave.setVisible(parent.__c.False);
// A missing key falls back to "", so an empty store shows blank fields.
parent._etname.setText(BA.ObjectToCharSequence(parent._starter._kvs._getdefault("name",(Object)(""))));
parent._etlname.setText(BA.ObjectToCharSequence(parent._starter._kvs._getdefault("lname",(Object)(""))));
parent._etnum.setText(BA.ObjectToCharSequence(parent._starter._kvs._getdefault("num",(Object)(""))));
parent._etshaba.setText(BA.ObjectToCharSequence(parent._starter._kvs._getdefault("shaba",(Object)(""))));
parent._etmobile.setText(BA.ObjectToCharSequence(parent._starter._kvs._get("phone")));
// The title wraps the stored phone number in parentheses after a fixed prefix.
parent._lbltitle.setText(BA.ObjectToCharSequence("\u067E\u0631\u0641\u0627\u06CC\u0644 ( "+BA.ObjectToString(parent._starter._kvs._get("phone"))+" )"));
// Text-changed events only start checking after the fields have been filled
parent.__c.Sleep(ba,this,(int) (1));
this.state = 1;
return;
case 1:
this.state = -1;
parent._firsttimeload = true;
if (true) break;

            }
        }
    }
}
/**
 * Fades the root in over 200 ms and hands it back to the caller.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _a_show() throws Exception{
_mroot.SetVisibleAnimated((int) (200),(boolean)(anywheresoftware.b4a.keywords.Common.True));
return _mroot;
}
public String  _a_pause(boolean _userclosed) throws Exception{
return "";
}
public String  _a_resume() throws Exception{
return "";
}
/**
 * This returns false for every key code.
 */
public boolean  _a_keyup(int _keycode) throws Exception{
return false;
}
public void  _btsave_click() throws Exception{
ResumableSub_btSave_Click rsub = new ResumableSub_btSave_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btSave_Click extends BA.ResumableSub {
public ResumableSub_btSave_Click(online.privavan.app.main_t1_profile parent) {
this.parent = parent;
}
online.privavan.app.main_t1_profile parent;
/**
 * Built fresh on each click, so it holds only the values typed at click time.
 */
anywheresoftware.b4a.objects.collections.Map _mprofile = null;
conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
                this.state = 1;
// The loading indicator replaces the field panel and the keyboard is hidden while the request is
// pending.
parent._loading.setVisible(parent.__c.True);
parent._pnlet.setVisible(parent.__c.False);
parent._ime.HideKeyboard(ba);
_mprofile = new anywheresoftware.b4a.objects.collections.Map();
_mprofile.Initialize();
_mprofile.Put((Object)("name"),(Object)(parent._etname.getText()));
_mprofile.Put((Object)("lname"),(Object)(parent._etlname.getText()));
_mprofile.Put((Object)("num"),(Object)(parent._etnum.getText()));
_mprofile.Put((Object)("shaba"),(Object)(parent._etshaba.getText()));
// The phone is copied from the store, not from `_etmobile`, so edits to that field are not sent.
_mprofile.Put((Object)("phone"),(Object)(parent._starter._kvs._get("phone")));
// This waits for a "complete" event tied to the object `_profile_post` returns, and the event's
// argument arrives as `result[0]` in state 7.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._starter._api._profile_post(_mprofile)));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (conserver._jobresult) result[0];
parent.__c.LogImpl("74849677",BA.ObjectToString(_result),0);
 if (true) break;
case 1:
this.state = 6;
// Only status 200 counts as success; any other status shows the failure toast and leaves the store
// unchanged.
if (_result.status==200) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The store is updated only after the server accepts the data, so on failure the old values stay
// and the save button remains visible for a retry.
parent._starter._kvs._put("name",(Object)(parent._etname.getText()));
parent._starter._kvs._put("lname",(Object)(parent._etlname.getText()));
parent._starter._kvs._put("num",(Object)(parent._etnum.getText()));
parent._starter._kvs._put("shaba",(Object)(parent._etshaba.getText()));
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._lib._textbig(ba,"\u0630\u062E\u06CC\u0631\u0647 \u0634\u062F").getObject()),parent.__c.True);
// The stored values now equal the fields, so there is nothing left to save.
parent._btsave.setVisible(parent.__c.False);
 if (true) break;

case 5:
this.state = 6;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._lib._textbig(ba,"\u0630\u062E\u06CC\u0631\u0647 \u0646\u0634\u062F\u060C \u062F\u0648\u0628\u0627\u0631\u0647 \u062A\u0644\u0627\u0634 \u06A9\u0646\u06CC\u062F").getObject()),parent.__c.True);
 if (true) break;

// Both branches end here, which puts the panel back and hides the indicator whatever the outcome.
case 6:
this.state = -1;
parent._loading.setVisible(parent.__c.False);
parent._pnlet.setVisible(parent.__c.True);
if (true) break;

            }
        }
    }
}
/**
 * This does no work; it carries the "complete" event name that the save flow waits on.
 */
public void  _complete(conserver._jobresult _result) throws Exception{
}
/**
 * The button is hidden first and shown again only if every check passes. For example, with stored
 * "abc", typing "abcd" shows it, and typing back "abc" hides it.
 */
public String  _checkisneedsave(String _fieldname,String _newvalue) throws Exception{
_btsave.setVisible(__c.False);
// While the fields are still being filled, nothing is compared.
if (_firsttimeload==__c.False) { 
if (true) return "";};
if ((_fieldname).equals("shaba")) { 
// The value is tested with "IR" in front, so "123" is checked as "IR123"; if the test fails, the
// button stays hidden.
if (_lib._isshaba(ba,"IR"+_newvalue)==__c.False) { 
if (true) return "";};
 }else if((_fieldname).equals("num")) { 
if (_lib._isnum(ba,_newvalue)==__c.False) { 
if (true) return "";};
 };
// An empty field over a missing key matches the "" default and counts as unchanged.
if ((_starter._kvs._getdefault(_fieldname,(Object)("")).equals((Object)(_newvalue))) == false) { 
_btsave.setVisible(__c.True);
 };
return "";
}
/**
 * The field name passed on is the view's Tag, so the tag decides which store key is compared and
 * whether the "shaba" or "num" check applies.
 */
public String  _etlname_textchanged(String _oldtext,String _newtext) throws Exception{
_checkisneedsave(BA.ObjectToString(_etlname.getTag()),_newtext);
return "";
}
public String  _etname_textchanged(String _oldtext,String _newtext) throws Exception{
_checkisneedsave(BA.ObjectToString(_etname.getTag()),_newtext);
return "";
}
public String  _etnum_textchanged(String _oldtext,String _newtext) throws Exception{
_checkisneedsave(BA.ObjectToString(_etnum.getTag()),_newtext);
return "";
}
public String  _etshaba_textchanged(String _oldtext,String _newtext) throws Exception{
_checkisneedsave(BA.ObjectToString(_etshaba.getTag()),_newtext);
return "";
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
