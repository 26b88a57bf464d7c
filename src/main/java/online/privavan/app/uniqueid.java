/*
 * Gathers device and environment facts on Android and turns them into device identifiers. Static
 * getters each read one system value and fall back to initialVal on failure; the instance methods
 * reach them by reflection through the JavaObject wrapper _jo. _getdeviceinfo collects those
 * values into a Map, while _getuniqueid2 and _getuniqueid3 hash a DRM device ID joined to the
 * Android ID with _chash2. _chash2 is seeded and shifted by the screen resolution, so the same
 * text hashes differently on screens of different sizes. _initialize must run first so that _jo
 * wraps this instance before any RunMethod call.
 */
package online.privavan.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

public class uniqueid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; filled by the first instance to initialize, then
     * reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance; a second call skips straight to re-running
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.uniqueid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event, and either way _jo is reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", online.privavan.app.uniqueid.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reflection handle through which the instance methods call the static getters; it is valid only
 * after _initialize or _getuniqueid2 rewraps it around this instance.
 */
public anywheresoftware.b4j.object.JavaObject _jo = null;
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

/**
 * Returns the secure ANDROID_ID setting; a thrown exception, null or empty value all yield
 * initialVal.
 */
public static String getAndroidID() {
		String str = uniqueid.initialVal;
		try {
			str = android.provider.Settings.Secure.getString(
					BA.applicationContext.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (str == null
				|| str.length() == 0)
			str = uniqueid.initialVal;
		return str;
}
/**
 * Fallback for every getter here; it is public and static, so changing it changes what all of them
 * return on failure.
 */
public static String initialVal = "";
public static String getModel() {
	String str = uniqueid.initialVal;
	try {
		str = android.os.Build.MODEL;
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;
}
public static String getBuildUser() {
	String str = uniqueid.initialVal;
	try {
		str = android.os.Build.USER;
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;

}
/**
 * Reports rooted when a file named su exists in any of the eight listed directories; it stops at
 * the first match.
 */
public static boolean isDeviceRooted() {
	String[] paths = { "/sbin/", "/system/bin/", "/system/xbin/",
	"/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/xbin/",
	"/data/local/bin/", "/data/local/" };
	for (String path : paths) {
	if (new java.io.File(path + "su").exists())
	return true;
	}
	return false;
}
public static String getManufacturer() {
	String str = uniqueid.initialVal;
	try {
		str = android.os.Build.MANUFACTURER;
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;
}
/**
 * Reads the default display metrics; heightPixels comes first, so a 1080-wide, 1920-tall screen
 * gives "1920x1080", which _getresolutionforhash relies on.
 */
public static String getResolution() {
	String str = uniqueid.initialVal;
	try {
	    android.view.Display display = ((android.view.WindowManager) BA.applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
	    display.getMetrics(metrics);
	    
	    str = metrics.heightPixels + "x" + metrics.widthPixels;
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;
}
/**
 * Static handle overwritten on each getCarrier or getCountry call.
 */
public static TelephonyManager tm = null;
public static String getCarrier() {
	String str = uniqueid.initialVal;
	tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	try {
	if (tm != null)
	if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
		str = tm.getNetworkOperatorName()
		.toLowerCase(Locale.getDefault());
	}
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;
	
}
public static String getLanguage() {
	String str = uniqueid.initialVal;
	try {
		str = Locale.getDefault().getLanguage();
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;		
}
public static String getCountry() {
	String str = uniqueid.initialVal;
	// Unlike getCarrier, tm is used without a null check, so a null service throws and the catch
	// leaves initialVal.
	tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	try {
		// CHECK IF THE USER HANDSET HAS A SIM CARD
		if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
			str = tm.getSimCountryIso().toLowerCase(Locale.getDefault());
		} else {
			// Without a ready SIM the default locale's country is used instead, for example "us"
			// from en_US.
			str = Locale.getDefault().getCountry()
			.toLowerCase(Locale.getDefault());
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
	str = uniqueid.initialVal;
	return str;	
}
public static String getNetworkType() {
	// Without ACCESS_NETWORK_STATE it returns initialVal before touching the connectivity service.
	if(BA.applicationContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
		return uniqueid.initialVal;
	String str = uniqueid.initialVal;
	try {
		ConnectivityManager connectivityManager = (ConnectivityManager) BA.applicationContext
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		if (activeNetwork == null) {
			str = "Unknown";
		} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
				|| activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX) {
			str = "Wifi";
		} else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
			// This local tm shadows the static field, so this method leaves the field unchanged.
			TelephonyManager tm = (TelephonyManager) BA.applicationContext
			.getSystemService(Context.TELEPHONY_SERVICE);
			// A mobile connection without a ready SIM, or any other network type such as ethernet,
			// keeps initialVal.
			if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
				switch (tm.getNetworkType()) {
					case(TelephonyManager.NETWORK_TYPE_GPRS):
					str = "Cellular - 2G";
					break;
					case(TelephonyManager.NETWORK_TYPE_EDGE):
					str = "Cellular - 2G";
					break;
					case(TelephonyManager.NETWORK_TYPE_UMTS):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_CDMA):
					str = "Cellular - 2G";
					break;
					case(TelephonyManager.NETWORK_TYPE_EVDO_0):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_EVDO_A):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_1xRTT):
					str = "Cellular - 2G";
					break;
					case(TelephonyManager.NETWORK_TYPE_HSDPA):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_HSUPA):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_HSPA):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_IDEN):
					str = "Cellular - 2G";
					break;
					case(TelephonyManager.NETWORK_TYPE_EVDO_B):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_LTE):
					str = "Cellular - 4G";
					break;
					case(TelephonyManager.NETWORK_TYPE_HSPAP):
					str = "Cellular - 3G";
					break;
					case(TelephonyManager.NETWORK_TYPE_UNKNOWN):
					str = "Cellular - Unknown";
					break;
					default:
					str = "Cellular - Unknown Generation";
					break;
				}
      }
}
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;
}
public static String getOSVersion() {
	String str = uniqueid.initialVal;
	try {
		str = android.os.Build.VERSION.RELEASE;
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (str == null
	|| str.length() == 0)
		str = uniqueid.initialVal;
	return str;
}
public static String getPsuedoUniqueID() {
	// String concatenation runs left to right here, so each length digit is appended; BOARD of
	// length 15 and BRAND of length 6 give "3556".
	String m_szDevIDShort = "35" + (android.os.Build.BOARD.length() % 10)
	+ (android.os.Build.BRAND.length() % 10);
	
	// API 21 and above read the first entry of SUPPORTED_ABIS; older releases read CPU_ABI.
	if (android.os.Build.VERSION.SDK_INT >= 21) {
	m_szDevIDShort += android.os.Build.SUPPORTED_ABIS[0].length() % 10;
	} else {
	m_szDevIDShort += android.os.Build.CPU_ABI.length() % 10;
	}
	
	// The right-hand side is added as integers before being appended, so lengths 4, 7, 8 and 6
	// give 4+7+8+6 = 25, and "35569" becomes "3556925".
	m_szDevIDShort += (android.os.Build.DEVICE.length() % 10)
	+ (android.os.Build.MANUFACTURER.length() % 10)
	+ (android.os.Build.MODEL.length() % 10)
	+ (android.os.Build.PRODUCT.length() % 10);
	
	// The prefix's hash fills the high 64 bits and the serial's hash the low 64 bits; each int
	// hash is sign-extended to long.
	return new UUID(m_szDevIDShort.hashCode(), establishHashCodeForUUID
	().hashCode()).toString();
}
// Build.SERIAL, or the Android ID when it cannot be read
private static String establishHashCodeForUUID() {
	String serial = null;
	try {
	Field field = android.os.Build.class.getField("SERIAL");
	// A missing field, or a null value that makes toString throw, sends control to the catch and
	// its Android ID.
	serial = field.get(null).toString();
	} catch (Exception e) {
	serial = getAndroidID();
	}
	
	return serial;
}
public static double[] getLatLong() {
	boolean hasFineLocationAccess =  BA.applicationContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	// Returned as {0, 0} when permission is missing, no provider has a last fix, or an exception
	// occurs.
	double latLong[] = {0,0};
	if (!hasFineLocationAccess)
	return latLong;
	
	try {
        LocationManager locationManager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
		Location bestLocation = null;
		
		boolean isGPSEnabled = locationManager
		.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		// Getting network status
		boolean isNetworkEnabled = locationManager
		.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
						
		if (isGPSEnabled)
		bestLocation = locationManager
		.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		
		Location networkLocation = null;
		if (isNetworkEnabled)
		networkLocation = locationManager
		.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		
		// getAccuracy is a radius in meters, so the fix with the smaller value wins when both
		// providers have one.
		if (bestLocation != null && networkLocation != null) {
			// If both providers return last-known locations, compare the two
			// and use the better one as the current location.
			if (bestLocation.getAccuracy() > networkLocation.getAccuracy())
			bestLocation = networkLocation;
		} else {
			// If only the network fix exists it is used; if neither exists the passive provider's
			// last fix is tried.
			if (bestLocation == null) {
				if (networkLocation == null) {
				// Fall back to the passive provider's last known location.
				networkLocation = locationManager
				.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
				}
				bestLocation = networkLocation;
			}
		}
		if (bestLocation != null) {
			latLong[0]	= bestLocation.getLatitude();
			latLong[1] = bestLocation.getLongitude();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return latLong;
}
public static boolean isNetworkAvailable() {
	boolean networkConnected = false;
	// Both INTERNET and ACCESS_NETWORK_STATE must be granted; otherwise it reports false without
	// querying.
	if (BA.applicationContext.checkCallingOrSelfPermission(android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
	&& BA.applicationContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
	) {
		ConnectivityManager connectivityManager = (ConnectivityManager) BA.applicationContext.getApplicationContext()
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		networkConnected = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
		
	}
	return networkConnected;
}
public static boolean isRunningOnEmulator() {
	// Matches are case-sensitive substrings of the build properties; any single hit reports an
	// emulator.
	return android.os.Build.BRAND.contains("generic")
	|| android.os.Build.DEVICE.contains("generic")
	|| android.os.Build.PRODUCT.contains("sdk")
	|| android.os.Build.HARDWARE.contains("goldfish")
	|| android.os.Build.MANUFACTURER.contains("Genymotion")
	|| android.os.Build.PRODUCT.contains("vbox86p")
	|| android.os.Build.DEVICE.contains("vbox86p")
	|| android.os.Build.HARDWARE.contains("vbox86");
}
public static String getWifiMacAddress() {
	try {
		java.util.List<java.net.NetworkInterface> interfaces = java.util.Collections
		.list(java.net.NetworkInterface.getNetworkInterfaces());
		for (java.net.NetworkInterface intf : interfaces) {
			// Only the interface named wlan0, in any case, is read; with no such interface the
			// method returns an empty string.
			if (!intf.getName().equalsIgnoreCase("wlan0"))
				continue;
				
			byte[] mac = intf.getHardwareAddress();
			if (mac == null)
				return "";
				
			StringBuilder buf = new StringBuilder();
			for (byte aMac : mac)
				buf.append(String.format("%02X:", aMac));
			if (buf.length() > 0)
				buf.deleteCharAt(buf.length() - 1);
			return buf.toString();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return "";
}
/**
 * Asks MediaDrm for the device-unique-ID property of the DRM scheme picked by this UUID and
 * Base64-encodes the bytes. Any exception, such as an unsupported scheme, is swallowed and leaves
 * initialVal.
 */
public String getUniqueID() {
	final java.util.UUID widevineUuid = new java.util.UUID(
	0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
	String wideVineId = uniqueid.initialVal;
	android.media.MediaDrm wvDrm = null;
	try {
		wvDrm = new android.media.MediaDrm(widevineUuid);
		byte[] wideVineIdBytes = wvDrm
		.getPropertyByteArray(android.media.MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
		wideVineId = java.util.Base64.getEncoder().encodeToString(wideVineIdBytes);
	} catch (Exception e) {
	} finally {
		// The MediaDrm session is released whether or not the property read succeeded.
		if (wvDrm != null)
			wvDrm.release();
	}
	return wideVineId;
}
public String _initialize(BA ba) throws Exception {
	innerInitialize(ba);
	// Runs after innerInitialize, whose class_globals has just set _jo to a bare JavaObject;
	// wrapping this instance lets RunMethod reach the static getters.
	_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
	return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched here; the sender is recorded and SubNotFound is always returned.
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_jo = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Computes hash = hash * 33 + character code over the lower-cased text, starting at 1371; "a" (97)
 * gives 1371 * 33 + 97 = 45340. Long input wraps around through int overflow.
 */
public int  _chash(String _text) throws Exception{
String _charstohash = "";
int _hash = 0;
int _i = 0;
_charstohash = _text.toLowerCase();
_hash = (int) (1371);
{
final int step4 = 1;
final int limit4 = (int) (_charstohash.length()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_hash = (int) ((anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_hash,(int) (5)))+_hash+anywheresoftware.b4a.keywords.Common.Asc(_charstohash.charAt(_i)));
 }
};
return _hash;
}
// Same hash as chash, seeded and shifted by the screen resolution
public int  _chash2(String _text) throws Exception{
String _charstohash = "";
int[] _res = null;
int _hash = 0;
int _i = 0;
_charstohash = _text.toLowerCase();
_res = _getresolutionforhash();
// The seed is the screen height and each step shifts by the width, replacing 1371 and 5 in _chash;
// the defaults remain when the resolution cannot be parsed.
_hash = _res[(int) (0)];
{
final int step6 = 1;
final int limit6 = (int) (_charstohash.length()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_hash = (int) ((anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_hash,_res[(int) (1)]))+_hash+anywheresoftware.b4a.keywords.Common.Asc(_charstohash.charAt(_i)));
 }
};
return _hash;
}
// Appends the digits found in input to baseval, up to 16 characters
public String  _findnumbers(String _baseval,String _input) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
String _target = "";
int _i = 0;
String _s = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// First every run of digits in input is joined, so "ab45_c6" gives "456".
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\d+",_input);
while (_m.Find()==anywheresoftware.b4a.keywords.Common.True) {
_sb.Append(_m.getMatch());
 }
;
_target = "";
_target = _sb.ToString();
_sb.Initialize();
// baseval is appended whole, even when longer than 16; the limit only stops further digits, so
// "123" and "456" give "123456".
_sb.Append(_baseval);
{
final int step12 = 1;
final int limit12 = (int) (_target.length()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_s = _target.substring(_i,(int) (_i+1));
if (_sb.getLength()<16) { 
_sb.Append(_s);}
else {
break;};
 }
};
return _sb.ToString();
}
public String  _getdeviceid() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
// Reads the android_id secure setting through the Phone library, the same value getAndroidID
// reads.
return _p.GetSettings("android_id");
}
public anywheresoftware.b4a.objects.collections.Map  _getdeviceinfo() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// uniq_id is computed first, and _getuniqueid2 rewraps _jo, so the RunMethod calls below work even
// if class_globals last reset it.
_m.Put((Object)("uniq_id"),(Object)(_getuniqueid()));
_m.Put((Object)("resolution"),_jo.RunMethod("getResolution",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("brand"),_jo.RunMethod("getManufacturer",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("model"),_jo.RunMethod("getModel",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("build_user"),_jo.RunMethod("getBuildUser",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("emulator"),_jo.RunMethod("isRunningOnEmulator",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// aid holds Build.SERIAL read through the reflection library rather than through _jo.
_m.Put((Object)("aid"),_r.GetStaticField("android.os.Build","SERIAL"));
_m.Put((Object)("mac"),_jo.RunMethod("getWifiMacAddress",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("android_id"),_jo.RunMethod("getAndroidID",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("is_root"),_jo.RunMethod("isDeviceRooted",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("carrier"),_jo.RunMethod("getCarrier",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("lang"),_jo.RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("country"),_jo.RunMethod("getCountry",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("net_type"),_jo.RunMethod("getNetworkType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("os_version"),_jo.RunMethod("getOSVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("label_name"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
_m.Put((Object)("package_name"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_m.Put((Object)("version_code"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
return _m;
}
public int[]  _getresolutionforhash() throws Exception{
String _resolution = "";
int[] _arr = null;
String[] _sa = null;
// Parses getResolution's "height x width" form; "1920x1080" yields {1920, 1080}.
_resolution = BA.ObjectToString(_jo.RunMethod("getResolution",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_arr = new int[]{(int) (1371),(int) (5)};
// A missing "x", or an "x" at index 0 as in "x1080", keeps the defaults {1371, 5}.
if (_resolution.indexOf("x")>0) { 
_sa = anywheresoftware.b4a.keywords.Common.Regex.Split("x",_resolution);
if (_sa.length==2) { 
_arr[(int) (0)] = (int) (Double.parseDouble(_sa[(int) (0)]));
_arr[(int) (1)] = (int) (Double.parseDouble(_sa[(int) (1)]));
 };
 };
return _arr;
}
public String  _getuniqueid() throws Exception{
return _getuniqueid2();
}
public String  _getuniqueid2() throws Exception{
String _uid = "";
_uid = "";
_jo = new JavaObject();
// _jo is rebuilt as a wrapper of this instance so the reflective call below works even before
// _initialize.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
try {
// If getUniqueID cannot be invoked, the exception is recorded and logged, and _uid stays empty, so
// only "_" plus the Android ID is hashed.
_uid = BA.ObjectToString(_jo.RunMethod("getUniqueID",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("723068677","",0);
 };
// The int hash is returned as decimal text and may be negative, for example "-123456789".
return BA.NumberToString(_chash2(_uid+"_"+_getdeviceid()));
}
public String  _getuniqueid3() throws Exception{
String _uid = "";
String _s_final = "";
boolean _isstartuid = false;
String _security_key = "";
String _hashtext = "";
_uid = "";
try {
_uid = BA.ObjectToString(_jo.RunMethod("getUniqueID",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("723199749","",0);
 };
// The text is built as in _getuniqueid2, but the _jo left by an earlier call is used without
// rewrapping.
_s_final = _uid+"_"+_getdeviceid();
_hashtext = BA.NumberToString(_chash2(_s_final));
// The sign is kept aside so the digit-only key can be built and the minus restored in front at the
// end.
_isstartuid = _hashtext.startsWith("-");
// The at most ten hash digits come first, then digits taken from the ID text, until 16 characters
// are reached.
_security_key = _findnumbers(_hashtext.replace("-",""),_s_final);
if (_security_key.length()>16) { 
// Only a base longer than 16 survives _findnumbers untrimmed; with ten hash digits at most, this
// cut is a backstop.
_security_key = _security_key.substring((int) (0),(int) (16));};
return (_isstartuid?"-":"")+_security_key;
}
}
