/*
 * Loads the search layout and binds the openstreetmap wrapper to the map panel, then runs two
 * resumable flows. The search button sends the typed text and the current map centre to the server
 * and adds one marker per returned item. A map click looks up a name for the tapped point and
 * writes it into the same search box that the search reads, so a tap followed by the button
 * searches for that name. Both flows keep their locals in ResumableSub objects so the values
 * survive the wait, and they reach the views only through the static mostCurrent.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Place search: the server's results as markers on the OpenStreetMap map; a map click names the place.
 */
public class searchactivity extends B4AActivity {
/**
 * The static subs below have no instance of their own and read the views and the map only through
 * this field, so they depend on the activity having been created.
 */
public static searchactivity mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return searchactivity.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmap = null;
/**
 * Created with the activity but usable only after _initialize in _activity_create, which must
 * therefore run before any click.
 */
public online.privavan.app.openstreetmap _osm = new online.privavan.app.openstreetmap();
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
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("search",mostCurrent.activityBA);
// The prefix "osm" and this class as the target send the map's click events to _osm_click below.
mostCurrent._osm._initialize(mostCurrent.activityBA,mostCurrent._pnlmap,(Object)(searchactivity.getObject()),"osm");
return "";
}
public static void  _btsearch_click() throws Exception{
// parent is null; the sub reaches the activity through the static mostCurrent instead.
ResumableSub_btSearch_Click rsub = new ResumableSub_btSearch_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btSearch_Click extends BA.ResumableSub {
public ResumableSub_btSearch_Click(online.privavan.app.searchactivity parent) {
this.parent = parent;
}
online.privavan.app.searchactivity parent;
String _text = "";
online.privavan.app.openstreetmap._latlng _center = null;
online.privavan.app.conserver._jobresult _result = null;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
online.privavan.app.openstreetmap._latlng _ll = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 runs up to the WaitFor, records state 1 and returns; the framework calls resume
    // again with the job result in result[0] and continues from case 1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Set to -1 first, so each early return below ends the sub for good instead of re-entering a case.
this.state = -1;
_text = mostCurrent._etsearch.getText().trim();
if ((_text).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0645\u06a9\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
if (true) return;};
// The search is centred on what the map shows now, not on the device's position.
_center = mostCurrent._osm._getlatlng();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(starter._api._map_search(_text,_center.lat,_center.lng)));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
// Any status other than 200 shows the server's own msg as a long toast and adds nothing; an items
// list of size 0 passes this check and simply adds no marker.
if (_result.status!=200) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_result.msg),anywheresoftware.b4a.keywords.Common.True);
if (true) return;};
_items = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), _result.data.Get((Object)("items")));
for (int _i = 0; _i < _items.getSize(); _i++) {
// Each entry is read as a map with the keys lat, lng and title; the title becomes the marker's
// label.
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _items.Get(_i));
_ll = new online.privavan.app.openstreetmap._latlng();
_ll.Initialize();
_ll.lat = BA.ObjectToNumber(_item.Get((Object)("lat")));
_ll.lng = BA.ObjectToNumber(_item.Get((Object)("lng")));
mostCurrent._osm._markeradd(_ll,"",anywheresoftware.b4a.keywords.Common.False,"",BA.ObjectToString(_item.Get((Object)("title"))));
}
if (true) break;

            }
        }
    }
}
public static void  _osm_click(online.privavan.app.openstreetmap._latlng _latlng) throws Exception{
// Same pattern as the search: no parent, and the point clicked travels inside the sub.
ResumableSub_osm_Click rsub = new ResumableSub_osm_Click(null,_latlng);
rsub.resume(processBA, null);
}
public static class ResumableSub_osm_Click extends BA.ResumableSub {
public ResumableSub_osm_Click(online.privavan.app.searchactivity parent,online.privavan.app.openstreetmap._latlng _latlng) {
this.parent = parent;
this._latlng = _latlng;
}
online.privavan.app.searchactivity parent;
online.privavan.app.openstreetmap._latlng _latlng;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Unlike the search sub, state 1 is set before the WaitFor, since nothing can end the sub early
// here.
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(mostCurrent._osm._locationnamebylatlng(_latlng)));
return;
case 1:
this.state = -1;
// result[0] is whatever _locationnamebylatlng completed with; it replaces any text the user had
// typed.
mostCurrent._etsearch.setText(BA.ObjectToCharSequence(result[0]));
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
}
