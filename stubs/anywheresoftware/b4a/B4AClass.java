// Stand-in for Basic4android's runtime: what every class module instance is.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	BA getActivityBA();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public BA getActivityBA() {
			return ba;
		}
	}
}
