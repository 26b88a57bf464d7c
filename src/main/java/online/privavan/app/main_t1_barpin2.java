/*
 * Fills a caller-supplied root view with the "main_t1_barpin2" layout and shows it; its one action
 * opens a web page in the browser. _initialize must run first to store the root, callback and
 * prefix, then _a_create loads the layout and _a_show fades the root in.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

public class main_t1_barpin2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and loaded once by the first instance to initialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _mcallback = null;
    public String _meventname = "";
    public B4XViewWrapper _mroot = null;
    public B4XViewWrapper.XUI _xui = null;
    public ButtonWrapper _btstartbarpin = null;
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
	 * Creates BA only once, then runs _class_globals, which replaces _mroot with an empty wrapper;
	 * _initialize assigns the real root afterwards.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.main_t1_barpin2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", main_t1_barpin2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
		 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			// Only A_SHOW is dispatched directly here; any other name reports SubNotFound.
			if (BA.fastSubCompare(sub, "A_SHOW"))
				return _a_show();
			return BA.SubDelegator.SubNotFound;
		}
public String  _a_create() throws Exception{
// Clearing first stops a repeated create from stacking a second copy of the layout in the root.
_mroot.RemoveAllViews();
_mroot.LoadLayout("main_t1_barpin2",ba);
// Passes the freshly loaded root to lib._removepaddingfromallview.
lib._removepaddingfromallview(ba,_mroot);
return "";
}
public B4XViewWrapper  _a_show() throws Exception{
// Shows the root with a 200 ms animation and returns that same root to the caller.
_mroot.SetVisibleAnimated((int) (200),__c.True);
return _mroot;
}
public boolean  _a_keyup(int _keycode) throws Exception{
// Returns false for every key code.
return __c.False;
}
public String  _a_pause(boolean _userclosed) throws Exception{
return "";
}
public String  _a_resume() throws Exception{
return "";
}
public String  _btstartbarpin_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// open the web app in the browser
__c.StartActivity(ba,(Object)(_i.OpenBrowser("https://webapp.freight.example/fa/webapp/home/app/index")));
return "";
}
public String  _class_globals() throws Exception{
_mcallback = new Object();
_meventname = "";
_mroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_btstartbarpin = new ButtonWrapper();
return "";
}
public String  _initialize(BA ba,Object _callback,String _eventname,B4XViewWrapper _root) throws Exception{
innerInitialize(ba);
_mcallback = _callback;
_meventname = _eventname;
_mroot = _root;
return "";
}
}
