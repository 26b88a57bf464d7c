// Stand-in for Basic4android's runtime keywords: Colors.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Transparent = 0;
	public static final int LightGray = 0xFFCCCCCC;
	public static final int DarkGray = 0xFF444444;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}
}
