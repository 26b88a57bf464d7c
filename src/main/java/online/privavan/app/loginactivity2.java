/*
 * Login form. The button handler checks the phone and password fields, sends them as a map to
 * starter._api._login and waits for its "complete" event. A 200 status stores the phone in
 * starter._kvs, opens mainactivity and finishes this screen. Any other status shows the server's
 * message.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Login screen: phone and password, sent through starter._api._login.
 */
public class loginactivity2 extends B4AActivity {
public static loginactivity2 mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return loginactivity2.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etphone = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etpassword = null;
public online.privavan.app.main _main = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("login",mostCurrent.activityBA);
return "";
}
public static void  _btlogin_click() throws Exception{
// Returns at the WaitFor; the reply resumes it at case 1.
ResumableSub_btLogin_Click rsub = new ResumableSub_btLogin_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btLogin_Click extends BA.ResumableSub {
public ResumableSub_btLogin_Click(online.privavan.app.loginactivity2 parent) {
this.parent = parent;
}
online.privavan.app.loginactivity2 parent;
String _phone = "";
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Only the phone is trimmed. The password is checked and sent as typed, so a password of spaces is
// not empty.
_phone = mostCurrent._etphone.getText().trim();
// Nothing is sent while a field is empty.
if ((_phone).equals("") || (mostCurrent._etpassword.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0648 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
if (true) return;};
// The map keys "phone" and "password" are what _login receives.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(starter._api._login(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("phone"),(Object)(_phone),(Object)("password"),(Object)(mostCurrent._etpassword.getText())}))));
// Set after WaitFor but before returning, so the resume lands in case 1.
this.state = 1;
return;
case 1:
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
if (_result.status==200) { 
// Stores the trimmed phone under the key "phone".
starter._kvs._put("phone",(Object)(_phone));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mainactivity.getObject()));
// Finished so that Back from the main screen does not return to login.
mostCurrent._activity.Finish();
 }else { 
// The fields keep their text, so the user can correct them and tap again.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_result.msg),anywheresoftware.b4a.keywords.Common.True);
 };
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
}
