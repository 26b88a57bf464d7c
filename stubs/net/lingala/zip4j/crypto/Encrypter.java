// Stand-in for zip4j's encrypter interface, as StandardEncrypter implements it. The library's own
// interface also asks for encryptData(byte[]), which StandardEncrypter does not have.
package net.lingala.zip4j.crypto;

public interface Encrypter {
	/** Encrypts len bytes of buff from start, in place; returns the count. */
	int encryptData(byte[] buff, int start, int len);
}
