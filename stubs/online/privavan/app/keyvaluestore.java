// Stand-in for the KeyValueStore library module (compiled into the app's package): a SQLite table
// under the given folder; values keep their type (Java serialization).
package online.privavan.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class keyvaluestore extends B4AClass.ImplB4AClass {
public SQLiteDatabase _sql = null;
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
ba = _ba;
_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir, _filename), null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
public String  _put(String _key,Object _value) throws Exception{
ByteArrayOutputStream _b = new ByteArrayOutputStream();
ObjectOutputStream _out = new ObjectOutputStream(_b);
// Values go through Java serialization here, so a value that is not Serializable throws
// NotSerializableException, while the library's store uses B4XSerializator.
_out.writeObject(_value);
_out.close();
ContentValues _cv = new ContentValues();
_cv.put("key", _key);
_cv.put("value", _b.toByteArray());
_sql.insertWithOnConflict("main", null, _cv, SQLiteDatabase.CONFLICT_REPLACE);
return "";
}
public Object  _get(String _key) throws Exception{
return _getdefault(_key, null);
}
public Object  _getdefault(String _key,Object _defaultvalue) throws Exception{
Cursor _c = _sql.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {_key});
try {
if (!_c.moveToFirst()) return _defaultvalue;
return new ObjectInputStream(new ByteArrayInputStream(_c.getBlob(0))).readObject();
} finally {
_c.close();
}
}
}
