// Stand-in for Basic4android's runtime: the interface of every wrapper around a native object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	T getObjectOrNull();
	void setObject(T object);
}
