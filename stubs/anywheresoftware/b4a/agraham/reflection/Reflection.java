// Stand-in for the Reflection library of Basic4android: static fields by class name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className, true, Reflection.class.getClassLoader()).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}
}
