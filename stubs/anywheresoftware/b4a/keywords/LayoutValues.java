// Stand-in for Basic4android's runtime: the screen values handed to the designer scripts.
package anywheresoftware.b4a.keywords;

/**
 * Empty in this stub, unlike Basic4android's, which holds the screen width, height and scale.
 */
public class LayoutValues {
}
