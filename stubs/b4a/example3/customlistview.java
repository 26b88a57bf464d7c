// Stand-in for the xCustomListView library module: a scrolling list of panels, each with a value.
package b4a.example3;

import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _content = null;
public List _values = null;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_content = new B4XViewWrapper();
_values = new List();
_values.Initialize();
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase.setObject((android.view.View) BA.unwrap(_base));
ScrollView _sv = new ScrollView(_mbase.getObject().getContext());
_content.setObject(new AbsoluteLayout(_sv.getContext()));
_sv.addView(_content.getObject(), new FrameLayout.LayoutParams(_mbase.getWidth(), 0));
_mbase.AddView(_sv, 0, 0, _mbase.getWidth(), _mbase.getHeight());
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
public String  _clear() throws Exception{
_content.RemoveAllViews();
_values.Initialize();
_content.getObject().getLayoutParams().height = 0;
return "";
}
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
int _top = _content.getObject().getLayoutParams().height;
// xCustomListView raises <event>_ItemClick with the index and value when an item is tapped, but no
// click handling is added here, so the stored event name and callback never raise anything.
_content.AddView(_pnl.getObject(), 0, _top, _mbase.getWidth(), _pnl.getHeight());
_content.getObject().getLayoutParams().height = _top + _pnl.getHeight();
_content.getObject().requestLayout();
_values.Add(_value);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
