// Stand-in for the zip library's exception.
package r;

public class b_2 extends Exception {
	public b_2(String message) {
		super(message);
	}
}
