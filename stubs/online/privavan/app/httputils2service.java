// Stand-in for OkHttpUtils2's HttpUtils2Service library module: a submitted job runs on the next
// loop turn (so that its headers can still be set), off the main thread, and ends on the main thread.
package online.privavan.app;

import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httputils2service {
public static Object getObject() {
return httputils2service.class;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
BA.post(new Runnable() {
public void run() {
new Thread(new Runnable() {
public void run() {
boolean ok = false;
byte[] body = new byte[0];
String error = "";
try {
Object[] r = _job._req.execute();
body = (byte[]) r[1];
ok = (Integer) r[0] < 300;
if (!ok) error = new String(body, StandardCharsets.UTF_8);
} catch (Exception e) {
error = String.valueOf(e);
}
final boolean fok = ok;
final byte[] fbody = body;
final String ferror = error;
BA.post(new Runnable() {
public void run() {
try {
_job._complete(fok, fbody, ferror);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
}
});
return "";
}
}
