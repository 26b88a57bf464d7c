/*
 * Keeps a "shared" folder under the internal files dir and turns a file name in it into a content
 * URI through AndroidX FileProvider. _initialize must run before _getfileuri: it fills
 * _sharedfolder and creates the folder, and _getfileuri joins that path with the given name. The
 * URI authority is the app's package name plus ".provider".
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The folder under the internal dir that the app's file provider shares, and the content URI of a
 * file in it.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", online.privavan.app.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Absolute path of the shared folder; it is "" until _initialize has run.
 */
public String _sharedfolder = "";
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
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
// Must come before the path is set, because innerInitialize runs _class_globals, which resets
// _sharedfolder to "".
innerInitialize(_ba);
// The same folder as the files-path "shared" of res/xml/provider_paths.xml.
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/shared";
// Runs on every _initialize, so the folder may already exist.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
return "";
}
/**
 * The name is joined to _sharedfolder without checks, and the file need not exist yet.
 * getUriForFile throws IllegalArgumentException when the path falls outside the folders the
 * provider declares.
 */
public Object  _getfileuri(String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _f = null;
anywheresoftware.b4j.object.JavaObject _fp = null;
_f = new anywheresoftware.b4j.object.JavaObject();
// Uses the File(parent, child) form, so "a.png" becomes the internal dir + "/shared/a.png".
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sharedfolder),(Object)(_filename)});
_fp = new anywheresoftware.b4j.object.JavaObject();
_fp.InitializeStatic("androidx.core.content.FileProvider");
// Passes the context taken from ba. The authority must equal the provider's declared authority, or
// getUriForFile fails.
return _fp.RunMethod("getUriForFile",new Object[]{new anywheresoftware.b4j.object.JavaObject().InitializeContext(ba).getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),_f.getObject()});
}
/**
 * Records the sender and answers SubNotFound for any sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
