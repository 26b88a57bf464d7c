/*
 * Shows the gift offer and sends a credit request for a mobile number. The screen load and each
 * operator button run as resumable subs. Each waits for the "complete" event of a starter._api
 * request and then puts the result's msg in _lblmsg. The three buttons differ only in the operator
 * string they pass to _send.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Gift screen: shows the server's offer, and claims phone credit for a mobile number on one operator.
 */
public class giftactivity extends B4AActivity {
public static giftactivity mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return giftactivity.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etmobile = null;
public online.privavan.app.main _main = null;
public online.privavan.app.loginactivity2 _loginactivity2 = null;
public online.privavan.app.loginactivity _loginactivity = null;
public online.privavan.app.mainactivity _mainactivity = null;
public online.privavan.app.updateactivity _updateactivity = null;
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
public static void  _activity_create(boolean _firsttime) throws Exception{
// Runs up to the first WaitFor and returns; the rest resumes when the request completes.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(online.privavan.app.giftactivity parent) {
this.parent = parent;
}
online.privavan.app.giftactivity parent;
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The state is set before waiting, so the "complete" event resumes at case 1.
this.state = 1;
mostCurrent._activity.LoadLayout("gift",mostCurrent.activityBA);
// Waits on the object that _gift returns; the event's first value is the job result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(starter._api._gift()));
return;
case 1:
this.state = -1;
// result[0] is the job result; its msg is shown whatever the status.
_result = (online.privavan.app.conserver._jobresult) result[0];
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence(_result.msg));
if (true) break;

            }
        }
    }
}
public static String  _btmci_click() throws Exception{
// "MCI", "MTN" and "RighTel" are passed unchanged as the operator to gift_post.
_send("MCI");
return "";
}
public static String  _btmtn_click() throws Exception{
_send("MTN");
return "";
}
public static String  _btrightel_click() throws Exception{
_send("RighTel");
return "";
}
/**
 * Resumable: it returns at the first WaitFor, and the rest runs when the post completes.
 */
public static void  _send(String _operator) throws Exception{
ResumableSub_Send rsub = new ResumableSub_Send(null,_operator);
rsub.resume(processBA, null);
}
public static class ResumableSub_Send extends BA.ResumableSub {
public ResumableSub_Send(online.privavan.app.giftactivity parent,String _operator) {
this.parent = parent;
this._operator = _operator;
}
online.privavan.app.giftactivity parent;
String _operator;
String _mobile = "";
online.privavan.app.conserver._jobresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Trimmed, so a number made only of spaces counts as empty.
_mobile = mostCurrent._etmobile.getText().trim();
if ((_mobile).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
// The state is already -1, so the sub ends here and nothing is posted.
if (true) return;};
// Each tap starts its own request and its own wait.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(starter._api._gift_post(_operator,_mobile)));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (online.privavan.app.conserver._jobresult) result[0];
// The reply is shown both in the label and in a long toast.
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence(_result.msg));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_result.msg),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
/**
 * No process globals to set.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
