/*
 * Static colour helpers for the app. The base and primary colours are the same opaque ARGB value,
 * with alpha 255 and red, green and blue 234, 233 and 228. The status colour reuses the base
 * colour, so the two always match.
 */
package online.privavan.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

public class app {
	private static app mostCurrent = new app();
public Common __c = null;
public main _main = null;
public loginactivity2 _loginactivity2 = null;
public loginactivity _loginactivity = null;
public mainactivity _mainactivity = null;
public updateactivity _updateactivity = null;
public giftactivity _giftactivity = null;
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
 * Always throws, so this module can only be used through its static methods.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static int _getbasecolor(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (233),(int) (228));
}
public static int _getprimerycolor(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (233),(int) (228));
}
public static int _getstatuscolor(BA _ba) throws Exception{
return _getbasecolor(_ba);
}
/**
 * Has no globals to set up and returns an empty string.
 */
public static String _process_globals() throws Exception{
return "";
}
}
