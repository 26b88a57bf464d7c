// Stand-in for Basic4android's runtime keywords: DateTime (ticks are milliseconds).
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
