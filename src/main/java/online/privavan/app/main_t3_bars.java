/*
 * Builds and runs a searchable list screen inside a root view that the caller supplies. Initialize
 * stores the callback, event name and root and loads a font from assets. A_Create then loads the
 * layout, wires the search field's keyboard action and starts a load. A load sends the search text
 * to the starter service's API, waits for its completion, and turns each returned item map into a
 * two-line card in the custom list view, followed by a blank spacer row. The search button and the
 * keyboard action both call the same load routine, and a shared counter lets only the newest load
 * write to the list.
 */
package online.privavan.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import de.donmanfred.AVLoadingIndicatorViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class main_t3_bars extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * The first instance loads this sub lookup table from the class, and all later instances share it
 * through this static field.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public B4XViewWrapper _mroot = null;
public B4XViewWrapper.XUI _xui = null;
public IME _ime = null;
public ButtonWrapper _btrefresh = null;
public ButtonWrapper _btsearch = null;
public customlistview _lv = null;
public EditTextWrapper _etsearch = null;
public TypefaceWrapper _font = null;
public AVLoadingIndicatorViewWrapper _loading = null;
/**
 * Generation counter for loads: each load run increments it and keeps its own copy, so a run whose
 * copy no longer matches knows that a newer run has started.
 */
public int _loadcount = 0;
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

private void innerInitialize(BA _ba) throws Exception {
// The BA is created only on the first call, so repeated initialization reuses the same one.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "online.privavan.app.main_t3_bars");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Both branches run _class_globals, which resets every field to a fresh wrapper: in shell mode by
// reflection, otherwise through the event mechanism.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", online.privavan.app.main_t3_bars.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public void _a_create() throws Exception{
new ResumableSub_a_Create(this).resume(ba, null);
}
public static class ResumableSub_a_Create extends BA.ResumableSub {
public ResumableSub_a_Create(online.privavan.app.main_t3_bars parent) {
this.parent = parent;
}
online.privavan.app.main_t3_bars parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
        return;

        case 0:
this.state = -1;
// Clearing the root first stops a repeated A_Create from stacking a second copy of the layout on
// top of the first.
parent._mroot.RemoveAllViews();
parent._mroot.LoadLayout("main_t3_bars",ba);
parent._lib._removepaddingfromallview(ba,parent._mroot);
parent._lib._bttitle(ba,parent._btsearch);
parent._etsearch.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
// The left padding equals the search button's current width plus 2dip, so typed text starts clear
// of a strip that wide; the right padding is 10dip.
parent._etsearch.setPadding(new int[]{(int) (parent._btsearch.getWidth()+parent.__c.DipToCurrent((int) (2))),(int) (0),parent.__c.DipToCurrent((int) (10)),(int) (0)});
parent._loading.setIndicatorColor(parent.__c.Colors.DarkGray);
parent._loading.setVisible(parent.__c.False);
// The IME object uses the event prefix "IME", so the field's keyboard action reaches
// _ime_handleaction, which runs the same search as the button.
parent._ime.Initialize("IME");
parent._ime.AddHandleActionEvent((android.widget.EditText)(parent._etsearch.getObject()), ba);
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._etsearch.getObject())).RunMethod("setImeOptions", new Object[]{3});
// resumes in state 1 after the delay
parent.__c.Sleep(ba,this,(int) (100));
this.state = 1;
return;

case 1:
this.state = -1;
// The load starts only after the pause, so A_Create's caller gets control back before any request
// is sent.
parent._load();
if (true) break;

            }
        }
    }
}
public B4XViewWrapper  _a_show() throws Exception{
// Fades the root in over 200 ms and returns it to the caller.
_mroot.SetVisibleAnimated((int) (200),__c.True);
return _mroot;
}
public String  _btsearch_click() throws Exception{
_load();
return "";
}
public String  _class_globals() throws Exception{
_mcallback = new Object();
_meventname = "";
_mroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ime = new anywheresoftware.b4a.objects.IME();
_btrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
_btsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
_lv = new b4a.example3.customlistview();
_etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_loading = new de.donmanfred.AVLoadingIndicatorViewWrapper();
_loadcount = 0;
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnlinner = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
// The card takes the list view's width and a fixed height of 72dip, and copies the root's
// background color.
_pnl.setWidth(_lv._asview().getWidth());
_pnl.setHeight(__c.DipToCurrent((int) (72)));
_pnl.setColor(_mroot.getColor());
_pnlinner = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlinner = _xui.CreatePanel(ba,"");
// The inner panel is inset 5dip on every side, so a 72dip card gets an inner panel 62dip tall and
// 10dip narrower than the card.
_pnl.AddView((android.view.View)(_pnlinner.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5)),(int) (_pnl.getWidth()-__c.DipToCurrent((int) (10))),(int) (_pnl.getHeight()-__c.DipToCurrent((int) (10))));
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(ba,"");
_lblname.setTypeface((android.graphics.Typeface)(_font.getObject()));
_lblname.setTextSize((float) (18));
_lblname.setText(BA.ObjectToCharSequence(""+BA.ObjectToString(_item.Get((Object)("title")))+" از "+BA.ObjectToString(_item.Get((Object)("from_co")))+" به "+BA.ObjectToString(_item.Get((Object)("to_co")))));
// The first line joins title, from_co and to_co with fixed connector words, and its label is half
// the card's height, 36dip.
_pnlinner.AddView((android.view.View)(_lblname.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5)),(int) (_pnlinner.getWidth()-__c.DipToCurrent((int) (10))),(int) (_pnl.getHeight()/(double)2));
_lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprice.Initialize(ba,"");
_lblprice.setTypeface((android.graphics.Typeface)(_font.getObject()));
_lblprice.setTextSize((float) (14));
// GetDefault with 0 makes a missing key behave like a zero value, so absent or non-positive fields
// leave their part out; when the check passes, the key exists and Get returns it.
if (BA.ObjectToNumber(_item.GetDefault((Object)("unit"),(Object)(0)))>0) { 
_lblprice.setText(BA.ObjectToCharSequence("تنی: "+__c.NumberFormat(BA.ObjectToNumber(_item.Get((Object)("unit"))),(int) (1),(int) (0))));
 };
// Example: unit 0, ananm_start 50, ananm_end 80 gives only the second part with its range and no
// leading connector, because the label was still empty.
if (BA.ObjectToNumber(_item.GetDefault((Object)("ananm_start"),(Object)(0)))>0) { 
// The joining word is added only when the unit part already wrote text.
if (_lblprice.getText().length()>0) { 
_lblprice.setText(BA.ObjectToCharSequence(_lblprice.getText()+" با "));
 };
_lblprice.setText(BA.ObjectToCharSequence(_lblprice.getText()+"انعام: "+__c.NumberFormat(BA.ObjectToNumber(_item.Get((Object)("ananm_start"))),(int) (1),(int) (0))));
// The upper bound is checked only inside the start check, so an end value without a positive start
// is never shown.
if (BA.ObjectToNumber(_item.GetDefault((Object)("ananm_end"),(Object)(0)))>0) { 
_lblprice.setText(BA.ObjectToCharSequence(_lblprice.getText()+" تا "+__c.NumberFormat(BA.ObjectToNumber(_item.Get((Object)("ananm_end"))),(int) (1),(int) (0))));
 };
 };
// The second label starts at half the height plus 5dip (41dip) and is half the height minus 10dip
// tall (26dip).
_pnlinner.AddView((android.view.View)(_lblprice.getObject()),__c.DipToCurrent((int) (5)),(int) (_pnl.getHeight()/(double)2+__c.DipToCurrent((int) (5))),(int) (_pnlinner.getWidth()-__c.DipToCurrent((int) (10))),(int) (_pnl.getHeight()/(double)2-__c.DipToCurrent((int) (10))));
return _pnl;
}
public boolean  _ime_handleaction() throws Exception{
// Returning true marks the keyboard action as handled.
_btsearch_click();
return __c.True;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
// innerInitialize runs _class_globals, which resets all fields, so the assignments below must come
// after it or they would be overwritten.
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
_mroot = _root;
// The font is loaded once here and reused by every card that _createitem builds.
_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.LoadFromAssets("iransansmobile(fanum).ttf")));
return "";
}
/**
 * Each call starts its own resumable run and returns before the request finishes. Only the latest
 * run fills the list; an earlier one still waiting drops its result.
 */
public void  _load() throws Exception{
new ResumableSub_load(this).resume(ba, null);
}
public static class ResumableSub_load extends BA.ResumableSub {
public ResumableSub_load(online.privavan.app.main_t3_bars parent) {
this.parent = parent;
}
online.privavan.app.main_t3_bars parent;
String _search = "";
int _myload = 0;
conserver._jobresult _result = null;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.BA.IterableList group17;
int index17;
int groupLen17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
        return;

        case 0:
this.state = 1;
parent._loading.setVisible(parent.__c.True);
parent._lv._clear();
parent._loadcount = (int) (parent._loadcount+1);
// Example: two quick searches give the first run 1 and the second run 2; when the first result
// arrives, the counter is 2, so that run stops.
_myload = parent._loadcount;
_search = "";
_search = parent._etsearch.getText();
// resumes in state 9 with the job result
parent.__c.WaitFor("complete", ba, this, (Object)(parent._starter._api._bar(_search)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (conserver._jobresult) result[0];
// A stale run goes to state -1 and ends without touching the list or the indicator; the indicator
// stays visible until the newest run reaches state 8.
if (_myload!=parent._loadcount) { 
this.state = -1;
 }if (true) break;

case 1:
this.state = 8;
// Any status other than 200 skips straight to state 8, so no cards are added, but the spacer is
// still added and the indicator is hidden.
if (_result.status==200) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_items = new anywheresoftware.b4a.objects.collections.List();
// The items come from the "items" key of the result's data map, wrapped as a list.
_items = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), _result.data.Get((Object)("items")));
 if (true) break;

case 4:
this.state = 7;
_item = new anywheresoftware.b4a.objects.collections.Map();
group17 = _items;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 10;
if (true) break;

case 10:
this.state = 7;
// States 10, 6 and 11 form the per-item loop: 10 tests the index, 6 adds a card, 11 advances the
// index; at the end, state 7 passes on to 8. An empty list adds no cards.
if (index17 < groupLen17) {
this.state = 6;
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), group17.Get(index17));}
if (true) break;

case 11:
this.state = 10;
index17++;
if (true) break;

case 6:
this.state = 11;
// Each row's value in the list view is the item's underlying map.
parent._lv._add(parent._createitem(_item),(Object)(_item.getObject()));
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = parent._xui.CreatePanel(ba,"");
// After every load that is not stale, the last row is this 56dip blank panel with a Null value.
_pnl.setHeight(parent.__c.DipToCurrent((int) (56)));
_pnl.setColor(parent._mroot.getColor());
parent._lv._add(_pnl,parent.__c.Null);
parent._loading.setVisible(parent.__c.False);
if (true) break;

            }
        }
    }
}
/**
 * Has no body; the load run gets the job result through WaitFor instead.
 */
public void  _complete(conserver._jobresult _result) throws Exception{
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only A_SHOW can be called by name here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "A_SHOW"))
	return _a_show();
return BA.SubDelegator.SubNotFound;
}

/**
 * Returning false leaves every key event unconsumed.
 */
public boolean _a_keyup(int _keycode) throws Exception{
return __c.False;
}

/**
 * Has no body, so pausing keeps no state.
 */
public String  _a_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Has no body, so resuming starts no new load.
 */
public String  _a_resume() throws Exception{
return "";
}
}
