/*
 * Converts the device's current Gregorian date to the Jalali calendar and formats a {year, month,
 * day} array as text. _persiandatenow reads the clock and passes a 1-based year, month and day to
 * _gregoriantojalali; a caller can then hand that result to _arraytodate. The instance must be set
 * up with _initialize first. The converters keep no state between calls.
 */
package online.privavan.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Today's date in the Persian (Jalali) calendar, as {year, month, day} and as text.
 */
public class dateconverter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: it is filled from the first instance's class and reused by later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA only once per instance. It then runs _class_globals, directly in shell mode or
     * through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "online.privavan.app.dateconverter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", online.privavan.app.dateconverter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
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
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Gregorian year, month (1-12) and day to Jalali: days are counted from a fixed epoch, then split
 * into 33-year cycles, 4-year groups and years; the first six months have 31 days, the next 30.
 */
public int[]  _gregoriantojalali(int _gy,int _gm,int _gd) throws Exception{
// Days before each month in a common year; index 2 (March) holds 59 = 31 + 28.
int[] _gdm = new int[]{0,31,59,90,120,151,181,212,243,273,304,334};
// From March on, the leap terms use gy + 1, so a February 29 of gy is already counted in the day
// total.
int _gy2 = (_gm>2) ? (_gy+1) : _gy;
long _days = 355666+(365L*_gy)+((_gy2+3)/4)-((_gy2+99)/100)+((_gy2+399)/400)+_gd+_gdm[_gm-1];
// 12053 days make one 33-year cycle (33 × 365 + 8 leap days), and each whole cycle adds 33 years.
long _jy = -1595+(33*(_days/12053));
_days = _days%12053;
_jy = _jy+4*(_days/1461);
_days = _days%1461;
// Indices 0 to 365 stay in the group's first year, which therefore has 366 days. For example, days
// 1460 adds 3 to jy and leaves index 364 of that year.
if (_days>365) { 
_jy = _jy+(_days-1)/365;
_days = (_days-1)%365;
 };
// Worked example: index 185 gives month 6, day 31; index 200 gives month 7, day 15, since 200 −
// 186 = 14.
int _jm = (int) ((_days<186) ? 1+(_days/31) : 7+((_days-186)/30));
int _jd = (int) ((_days<186) ? 1+(_days%31) : 1+((_days-186)%30));
return new int[]{(int) _jy,_jm,_jd};
}
public int[]  _persiandatenow() throws Exception{
// Calendar.MONTH counts from 0, hence the + 1 below.
java.util.Calendar _c = java.util.Calendar.getInstance();
_c.setTimeInMillis(anywheresoftware.b4a.keywords.DateTime.getNow());
return _gregoriantojalali(_c.get(java.util.Calendar.YEAR),_c.get(java.util.Calendar.MONTH)+1,_c.get(java.util.Calendar.DAY_OF_MONTH));
}
/**
 * The year is joined as is. Month and day get at least two digits and no fraction, so {1, 7, 5}
 * gives "1/07/05".
 */
public String  _arraytodate(int[] _date) throws Exception{
return _date[0]+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date[1],(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date[2],(int) (2),(int) (0));
}
/**
 * Records the sender and reports SubNotFound for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
