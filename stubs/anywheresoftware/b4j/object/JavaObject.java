// Stand-in for the JavaObject library: calls methods by name on an object, or static ones on a class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className, true, JavaObject.class.getClassLoader()));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		// A null args makes fits throw a NullPointerException, unlike JavaObject, which takes null
		// as no arguments. RunMethod below does turn null into an empty array.
		for (java.lang.reflect.Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		}
		throw new NoSuchMethodException(className);
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.activity != null ? ba.activity : ba.context);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null) args = new Object[0];
		boolean isStatic = getObject() instanceof Class;
		Class<?> c = isStatic ? (Class<?>) getObject() : getObject().getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args) && (!isStatic || Modifier.isStatic(m.getModifiers())))
				return m.invoke(isStatic ? null : getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject j = new JavaObject();
		j.setObject(RunMethod(name, args));
		return j;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length) return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive()) return false;
			} else if (t.isPrimitive()) {
				if (!(args[i] instanceof Number || args[i] instanceof Boolean || args[i] instanceof Character)) return false;
			} else if (!t.isInstance(args[i])) return false;
		}
		return true;
	}
}
