// Stand-in for the zip library's encrypter interface, as StandardEncrypter implements it.
package o;

public interface b_2 {
	/** Encrypts len bytes of buff from start, in place; returns the count. */
	int a(byte[] buff, int start, int len);
}
