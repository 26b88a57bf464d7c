/*
 * Shows the update layout; _download, a public static, has starter fetch the file at the given
 * URL, then starts a VIEW intent on the provider's URI for that file, typed as an Android package.
 * An empty file name from starter is taken as failure: a long toast is shown and the screen
 * closes. _download works through the static mostCurrent, so it must run while this activity
 * exists.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Update screen: downloads the new version into the shared folder and hands it to the package installer.
 */
public class updateactivity extends B4AActivity {
public static updateactivity mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return updateactivity.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public online.privavan.app.main _main = null;
public online.privavan.app.loginactivity2 _loginactivity2 = null;
public online.privavan.app.loginactivity _loginactivity = null;
public online.privavan.app.mainactivity _mainactivity = null;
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
mostCurrent._activity.LoadLayout("update",mostCurrent.activityBA);
return "";
}
public static String  _close_activity() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _download(String _url) throws Exception{
// parent is null; the sub uses the statics starter and mostCurrent instead.
ResumableSub_Download rsub = new ResumableSub_Download(null,_url);
rsub.resume(processBA, null);
}
public static class ResumableSub_Download extends BA.ResumableSub {
public ResumableSub_Download(online.privavan.app.updateactivity parent,String _url) {
this.parent = parent;
this._url = _url;
}
online.privavan.app.updateactivity parent;
String _url;
String _name = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// state is 1 before returning, so when the download job completes, resume continues with the file
// name in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(starter._download_new_version(_url)));
return;
case 1:
this.state = -1;
_name = (String) result[0];
// The empty string is the only failure signal checked; any other name is used as is.
if ((_name).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Finish comes before the return, so a failed download always closes the update screen.
mostCurrent._activity.Finish();
if (true) return;};
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The intent carries a URI from starter's provider built from the returned name, not a plain file
// path.
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(starter._provider._getfileuri(_name)));
_i.SetType("application/vnd.android.package-archive");
// FLAG_GRANT_READ_URI_PERMISSION, so that the installer can read the file through the provider.
_i.setFlags((int) (1));
// This activity is not finished on success; it stays under the installer.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
}
