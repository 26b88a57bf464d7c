// Stand-in for Basic4android's JSON library (over Android's org.json): JSON text to Map / List and back.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JSONParser {
	public static class JSONConverter extends AbsObjectWrapper<Object> {
		public Map ToMap() throws Exception {
			Map m = new Map();
			m.setObject((java.util.Map<?, ?>) toJava(new JSONTokener((String) getObject()).nextValue()));
			return m;
		}

		public List ToList() throws Exception {
			List l = new List();
			l.setObject((java.util.List<?>) toJava(new JSONTokener((String) getObject()).nextValue()));
			return l;
		}

		@SuppressWarnings("rawtypes")
		public String ToCompactString() {
			Object o = getObject();
			return o instanceof java.util.List ? new JSONArray((java.util.List) o).toString() : new JSONObject((java.util.Map) o).toString();
		}

		private static Object toJava(Object o) throws Exception {
			if (o instanceof JSONObject) {
				JSONObject j = (JSONObject) o;
				LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
				for (Iterator<String> it = j.keys(); it.hasNext(); ) {
					String k = it.next();
					m.put(k, toJava(j.get(k)));
				}
				return m;
			}
			if (o instanceof JSONArray) {
				JSONArray a = (JSONArray) o;
				ArrayList<Object> l = new ArrayList<Object>();
				for (int i = 0; i < a.length(); i++) l.add(toJava(a.get(i)));
				return l;
			}
			return o == JSONObject.NULL ? null : o;
		}
	}
}
