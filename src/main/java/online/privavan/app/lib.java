/*
 * Static helper module for styling views, parsing text and validating input. Button backgrounds
 * come from state lists of rounded colour drawables, and removepaddingfromallview applies those
 * styles across a whole view tree and undoes the user font scale. iban_parser splits a
 * 26-character IR account number and names the bank through the code table in find_by_id. isshaba
 * rebuilds the digits from that split and checks them with modlarg mod 97, while isnum checks a
 * ten-digit code with a mod 11 check digit. setstatusbarcolor also resets the default locale
 * through setlanguage.
 */
package online.privavan.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4j.object.JavaObject;

import uk.co.martinpearman.b4a.util.Locale;

public class lib {
	private static lib mostCurrent = new lib();
    
/**
 * Both stay null until _process_globals runs.
 */
public static Accessibility _acc = null;
public static B4XViewWrapper.XUI _xui = null;
/**
 * The module has no instance to return, so any call fails at once.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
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
public online.privavan.app.searchactivity _searchactivity = null;
public online.privavan.app.sleepactivity _sleepactivity = null;
public online.privavan.app.starter _starter = null;
public online.privavan.app.tracker _tracker = null;
public online.privavan.app.b4xcollections _b4xcollections = null;
public online.privavan.app.httputils2service _httputils2service = null;
    /**
     * Sets a two-entry state list as the button background: an enabled, unpressed button gets _d,
     * whose colour depends on _blue, and a pressed button gets _d2. Corners scale with the current
     * height, so a 60 px button gets a radius of 20, and a button not yet laid out (height 0) gets
     * square corners.
     */
    public static String  _bt(BA _ba,ButtonWrapper _button1,boolean _blue) throws Exception{
ColorDrawable _d = null;
ColorDrawable _d2 = null;
StateListDrawable _sld = null;
_d = new ColorDrawable();
// corner radius is a third of the button height
if (_blue==anywheresoftware.b4a.keywords.Common.True) { 
_d.Initialize((int) (0xc8ccd5d0),(int) ((_button1.getHeight()/(double)3)));
 }else {
_d.Initialize((int) (0x7dccd5d0),(int) ((_button1.getHeight()/(double)3)));
 };
_d2 = new ColorDrawable();
_d2.Initialize((int) (0xffccd5d0),(int) ((_button1.getHeight()/(double)3)));
_sld = new StateListDrawable();
_sld.Initialize();
// A StateListDrawable uses the first entry whose states match, so the unpressed entry is excluded
// from pressed states by its negated flag.
_sld.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState2(new int[]{android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_d2.getObject()));
_button1.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * Same state list as _bt with a single fixed pair of colours, but the radius is half the height,
 * so a 60 px button gets a radius of 30.
 */
public static String  _bttitle(BA _ba,ButtonWrapper _button1) throws Exception{
ColorDrawable _d = null;
ColorDrawable _d2 = null;
StateListDrawable _sld = null;
_d = new ColorDrawable();
_d.Initialize((int) (0xccd5d0),(int) ((_button1.getHeight()/(double)2)));
_d2 = new ColorDrawable();
_d2.Initialize((int) (0xffccd5d0),(int) ((_button1.getHeight()/(double)2)));
_sld = new StateListDrawable();
_sld.Initialize();
_sld.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState2(new int[]{android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_d2.getObject()));
_button1.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * Rebuilds the bank table on each call and scans it in order for a row whose three-digit code
 * (column 4) equals _index. It returns that row's id (column 0), or "" when no row matches.
 */
public static String  _find_by_id(BA _ba,String _index) throws Exception{
List _l = null;
String[] _record = null;
int _s = 0;
int _size = 0;
_l = new List();
_l.Initialize();
// id, short code, English name, Persian name, three-digit bank code
_l.Add((Object)(new String[]{"CENTRAL_BANK","CBI_BANK","Central Bank of the Islamic Republic of Iran","مرکزی","010"}));
_l.Add((Object)(new String[]{"MELLI_BANK","BMI, ","Melli bank","ملی","017"}));
_l.Add((Object)(new String[]{"SAMAN_BANK","SEP, ","Saman bank","سامان","056"}));
_l.Add((Object)(new String[]{"EGHTESAD_NOVIN_BANK","EBANK_BANK, ","Eghtesad novin bank","اقتصاد نوین","055"}));
_l.Add((Object)(new String[]{"PARSIAN_BANK","PEC_BANK, ","Parsian bank","پارسیان","054"}));
_l.Add((Object)(new String[]{"PASARGAD_BANK","BPI_BANK, ","Pasargad bank","بانک پاسارگاد","057"}));
_l.Add((Object)(new String[]{"POST_BANK","POST_BANK, ","Post bank","پست بانک ایران","021"}));
_l.Add((Object)(new String[]{"TEJARAT_BANK","TEJARAT_BANK, ","Tejarat bank","بانک تجارت","018"}));
_l.Add((Object)(new String[]{"TOSE_SADERAT_BANK","EDBI_BANK, ","Tose saderat bank","بانک توسعه صادرات","020"}));
_l.Add((Object)(new String[]{"REFAH_BANK","REFAH_BANK, ","Refah bank","بانک توسعه صادرات","013"}));
_l.Add((Object)(new String[]{"SEPAH_BANK","SEPAH_BANK, ","Sepah bank","بانک سپه","015"}));
_l.Add((Object)(new String[]{"SARMAYE_BANK","SARMAYE_BANK, ","Sarmaye bank","بانک سرمایه","058"}));
_l.Add((Object)(new String[]{"SADERAT_BANK","BSI_BANK, ","Saderat iran bank","بانک صادرات ایران","019"}));
_l.Add((Object)(new String[]{"SANAT_MADAN_BANK","BIM_BANK, ","Sanat o madan bank","بانک صنعت و معدن","011"}));
_l.Add((Object)(new String[]{"KARAFARIN_BANK","KARAFARIN_BANK, ","Kar afarin bank","بانک کارآفرین","053"}));
_l.Add((Object)(new String[]{"KESHAVARZI_BANK","BKI_BANK, ","Keshavarzi bank","بانک کشاورزی","016"}));
_l.Add((Object)(new String[]{"MASKAN_BANK","MASKAN_BANK, ","Maskan bank","بانک مسکن","014"}));
_l.Add((Object)(new String[]{"MELLAT_BANK","MELLAT_BANK, ","Mellat bank","بانک ملت","012"}));
_l.Add((Object)(new String[]{"TOSE_CREDIT_INSTITUTE","CID, ","Credit Institute of Development","موسسه اعتباری توسعه","051"}));
_l.Add((Object)(new String[]{"TOSE_TAVON","TT_BANK, ","Tose tavon bank","بانک توسعه تعاون","022"}));
_l.Add((Object)(new String[]{"AYANDEH_BANK","AYANDEH_BANK, ","Ayandeh bank","بانک آینده","062"}));
_size = _l.getSize();
for (_s = 0; _s < _size; _s++) {
_record = (String[])(_l.Get(_s));
// For example, "017" matches the Melli row and returns "MELLI_BANK". Matching is exact, so "17"
// matches nothing.
if (_index.equals(_record[(int) (4)])) { 
return _record[0];
 }
}
return "";
}
/**
 * Turns a drawable resource name into its integer id by reading the static field of the app's
 * generated R$drawable class through reflection.
 */
public static int  _getdrawablenumber(BA _ba,String _drawablename) throws Exception{
Reflection _r = null;
String _packagename = "";
_r = new Reflection();
// The app package name comes from BA's static packageName field, so this works without a context.
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
try {
return (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$drawable",_drawablename)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// unknown drawable name: fall back to the app icon
return (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$drawable","icon")));
 }
}
/**
 * Returns 1 instead of a reported 0, so callers that divide text sizes by this value never divide
 * by zero.
 */
public static float  _getfontscale(BA _ba) throws Exception{
if (Accessibility.GetUserFontScale()==0) { 
return (float) (1);}
return (float) (Accessibility.GetUserFontScale());
}
public static int  _getsdkversion(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
// Read through reflection as a boxed value and converted to int.
return (int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
}
/**
 * Splits _sh by fixed positions: country 0–2, check digits 2–4, bank code 4–7, a one-character
 * company field 7–8, and the rest as the account part. The input must hold at least 8 characters
 * or substring throws, and the account part must parse as a number.
 */
public static List  _iban_parser(BA _ba,String _sh) throws Exception{
String _country_code = "";
String _check_digit = "";
String _bank_id = "";
String _bank_name = "";
String _bank_company = "";
String _bank_contract_id = "";
int _i = 0;
int _t = 0;
String _space = "";
_country_code = _sh.substring((int) (0),(int) (2));
_check_digit = _sh.substring((int) (2),(int) (4));
_bank_id = _sh.substring((int) (4),(int) (7));
_bank_name = _find_by_id(_ba,_bank_id);
_bank_company = _sh.substring((int) (7),(int) (8));
_bank_contract_id = _sh.substring((int) (8),_sh.length());
// number of leading zeros in the account part
_t = (int) (18-(("0"+BA.NumberToString((long) (Double.parseDouble(_bank_contract_id))))).length());
// Example with account part "000000001234567890": the number prints as "1234567890", "0" plus that
// has length 11, so _t is 7. If the part has no leading zero, _t is -1 and the loop does not run.
for (_i = 1; _i <= _t; _i++) {
_space = _space+"0";
 }
// The list order is country, check digits, bank id from the table, bank code, company, account
// tail and zero prefix. The tail keeps one leading zero, so prefix plus tail equals the account
// part (in the example, 7 zeros plus "01234567890").
return Common.ArrayToList(new String[]{_country_code,_check_digit,_bank_name,_bank_id,_bank_company,_bank_contract_id.substring(_space.length()),_space});
}
/**
 * Returns true only for ten ASCII digits that are not all the same and whose last digit satisfies
 * the weighted mod 11 check below. Surrounding spaces are trimmed first.
 */
public static boolean  _isnum(BA _ba,String _number) throws Exception{
int[] _a = null;
int _i = 0;
int _s = 0;
int _c = 0;
int _r = 0;
_number = _number.trim();
// ten-digit national code with a mod-11 check digit; repeated digits are rejected
if (Common.Regex.IsMatch("[0-9]+",_number) && _number.length()==10 && _number.equals("0000000000") == false && _number.equals("1111111111") == false && _number.equals("2222222222") == false && _number.equals("3333333333") == false && _number.equals("4444444444") == false && _number.equals("5555555555") == false && _number.equals("6666666666") == false && _number.equals("7777777777") == false && _number.equals("8888888888") == false && _number.equals("9999999999") == false) { 
_a = new int[(int) (10)];
// The first nine digits are weighted 10 down to 2 and summed into _s.
for (_i = 0; _i <= _number.length()-2; _i++) {
_a[_i] = (int)(Double.parseDouble(_number.substring(_i,(int) (_i+1))));
_s = (int) (_s+_a[_i]*(10-_i));
 }
_c = (int)(Double.parseDouble(_number.substring((int) (9),(int) (10))));
_r = (int) (_s%11);
// Example: for "1234567891", _s is 210 and _r is 1, so the last digit must be 1. When _r is 2 or
// more, the last digit must equal 11 - _r, and for _r below 2 the else branch can never match a
// single digit.
if (_r<2 && _c==_r) { 
return Common.True;
 }else if(11-_r==_c) { 
return Common.True;
 };
 };
return Common.False;
}
/**
 * Only 26-character strings starting with "IR" are checked; anything else returns false without
 * parsing.
 */
public static boolean  _isshaba(BA _ba,String _sh) throws Exception{
List _l = null;
String _bban = "";
boolean _b = false;
_l = new List();
if (_sh.length()==26 && _sh.startsWith("IR")==Common.True) { 
_l = _iban_parser(_ba,_sh);
// rearranged IBAN digits with the country code "IR" as 1827, checked by mod 97
_bban = BA.ObjectToString(_l.Get((int) (3)));
_bban = _bban+BA.ObjectToString(_l.Get((int) (4)));
_bban = _bban+BA.ObjectToString(_l.Get((int) (6)));
_bban = _bban+BA.ObjectToString(_l.Get((int) (5)));
_bban = _bban+BA.NumberToString(1827);
_bban = _bban+BA.ObjectToString(_l.Get((int) (1)));
// Bank code (3) + company (1) + zero prefix and tail (18) + "1827" (4) + check digits (2) make 28.
// Any other length, for example when the account part is not all digits, fails the check.
if (_bban.length()==28 && (_modlarg(_ba,_bban,(int) (97))).equals(BA.NumberToString(1))) { 
_b = Common.True;
 }
 }
return _b;
}
/**
 * Folds one digit at a time into the running remainder, so the digit string can be longer than any
 * numeric type. Example: "1234" mod 97 goes 1, 12, 26, 70 and returns "70". Spaces are removed
 * first, an empty string returns "0", and any other non-digit throws.
 */
public static String  _modlarg(BA _ba,String _delbz,int _by) throws Exception{
int _m = 0;
String _delb0 = "";
int _k_k = 0;
int _i_bm = 0;
// remainder of a long decimal string, digit by digit
_delb0 = _delbz.replace(" ","").trim();
for (_i_bm = 0; _i_bm <= _delb0.length()-1; _i_bm++) {
_k_k = (int) (((_m*10)+(int)(Double.parseDouble(_delb0.substring(_i_bm,(int) (_i_bm+1)))))%_by);
_m = _k_k;
 }
return BA.NumberToString(_m);
}
/**
 * Must run before _acc or _xui are read.
 */
public static String  _process_globals() throws Exception{
_acc = new Accessibility();
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Walks every descendant of _pnl, not just its direct children. It is not idempotent: each call
 * divides text sizes by the font scale again.
 */
public static String  _removepaddingfromallview(BA _ba,B4XViewWrapper _pnl) throws Exception{
B4XViewWrapper _v = null;
BA.IterableList _views;
int _index;
int _count;
_v = new B4XViewWrapper();
_views = _pnl.GetAllViewsRecursive();
_count = _views.getSize();
for (_index = 0; _index < _count; _index++) {
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
// Android's EditText and Button both extend TextView, so they must be tested before the TextView
// branch or they would only get the text-size change.
if (_v.getObjectOrNull() instanceof EditText) { 
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject())).setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).setSingleLine(Common.True);
// A half-height radius gives a field 40 px tall a radius of 20.
_v.SetColorAndBorder(Colors.Transparent,Common.DipToCurrent((int) (1)),Colors.LightGray,(int) ((_v.getHeight()/(double)2)));
// Dividing by the user font scale cancels it: with scale 1.3, a size of 13 becomes 10.
_v.setTextSize((float) (_v.getTextSize()/(double)(_getfontscale(_ba))));
 }else if (_v.getObjectOrNull() instanceof Button) { 
_bt(_ba,(ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _v.getObject()),Common.False);
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject())).setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_v.setTextSize((float) (_v.getTextSize()/(double)(_getfontscale(_ba))));
 }else if(_v.getObjectOrNull() instanceof TextView) { 
_v.setTextSize((float) (_v.getTextSize()/(double)(_getfontscale(_ba))));
 }else {
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject())).setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
 }
 }
return "";
}
/**
 * Sets the JVM-wide default locale to en_US, so later default-locale formatting in the process
 * follows English rules.
 */
public static String  _setlanguage(BA _ba) throws Exception{
Locale _loc = null;
_loc = new Locale();
_loc.Initialize2("en","US");
new JavaObject().InitializeStatic("java.util.Locale").RunMethod("setDefault",new Object[]{_loc.getObject()});
return "";
}
/**
 * The window is taken from the context of _ba (or its processBA), so that context must have a
 * window.
 */
public static String  _setstatusbarcolor(BA _ba,int _color) throws Exception{
JavaObject _jo = null;
JavaObject _w = null;
JavaObject _jo2 = null;
// The window colour calls run only from API level 21 upward; below that the bar is left as it is.
if (_getsdkversion(_ba)>=21) { 
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_w = new JavaObject();
_w = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
// draw the system bar background instead of a translucent status bar
_w.RunMethod("addFlags",new Object[]{0x80000000});
_w.RunMethod("clearFlags",new Object[]{0x04000000});
_w.RunMethod("setStatusBarColor",new Object[]{_color});
_jo2 = new JavaObject();
_jo2.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
// light status bar and light navigation bar
_jo2.RunMethodJO("getWindow",(Object[]) Common.Null).RunMethodJO("getDecorView",(Object[]) Common.Null).RunMethod("setSystemUiVisibility",new Object[]{0x2010});
 };
// Runs on every call, whatever the SDK level.
_setlanguage(_ba);
return "";
}
/**
 * Returns _str as one span at size 20 in the bundled asset font. PopAll closes the open spans, and
 * the font is loaded again on each call.
 */
public static CSBuilder  _textbig(BA _ba,String _str) throws Exception{
CSBuilder _c = null;
TypefaceWrapper _font = null;
_c = new CSBuilder();
_font = new TypefaceWrapper();
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransansmobile(fanum).ttf"));
_c.Initialize().Size((int) (20)).Typeface(_font.getObject()).Append(BA.ObjectToCharSequence(_str));
return _c.PopAll();
}
/**
 * Same as _textbig but without a size span, so the view's own text size applies.
 */
public static CSBuilder  _textnormal(BA _ba,String _str) throws Exception{
CSBuilder _c = null;
TypefaceWrapper _font = null;
_c = new CSBuilder();
_font = new TypefaceWrapper();
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransansmobile(fanum).ttf"));
_c.Initialize().Typeface(_font.getObject()).Append(BA.ObjectToCharSequence(_str));
return _c.PopAll();
}
}
