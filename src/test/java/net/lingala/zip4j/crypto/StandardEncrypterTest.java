/*
 * Checks StandardEncrypter against a decryptor written in the test over the same ZipCryptoEngine.
 * The 12-byte header and the encrypted data are joined into one stream and decrypted in a single
 * pass, because the key state left after the header is the state the data was encrypted with. A
 * round trip must restore the plain text and the two timestamp bytes at the header's end, a wrong
 * password must not restore it, and an empty or null password or a negative length must throw
 * ZipException.
 */
package net.lingala.zip4j.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.lingala.zip4j.crypto.engine.ZipCryptoEngine;
import net.lingala.zip4j.exception.ZipException;

import org.junit.Test;

public class StandardEncrypterTest {
	/** The reader's side of traditional PKWARE encryption, over the same key engine. */
	private static byte[] decrypt(char[] password, byte[] data) {
		// The keys start from three fixed values and then take in each password byte; every output
		// byte is the input XORed with bits 8–15 of temp*(temp^1).
		ZipCryptoEngine keys = new ZipCryptoEngine();
		keys.keys[0] = 0x12345678;
		keys.keys[1] = 0x23456789;
		keys.keys[2] = 0x34567890;
		// UTF-8 here means that a password character outside ASCII is fed in as several bytes; the
		// test password ends with one, so the round trip holds only if the encrypter encodes it
		// the same way.
		for (byte b : new String(password).getBytes(StandardCharsets.UTF_8)) keys.updateKeys(b);
		byte[] out = data.clone();
		for (int i = 0; i < out.length; i++) {
			int temp = keys.keys[2] | 2;
			out[i] = (byte) (out[i] ^ (byte) ((temp * (temp ^ 1)) >>> 8));
			// The keys advance with the decrypted byte, not the cipher byte, which is why out[i]
			// is used after the XOR.
			keys.updateKeys(out[i]);
		}
		return out;
	}

	@Test
	public void bufferAndHeaderDecryptWithTheSamePassword() {
		char[] password = "secret-\u067e".toCharArray();
		// Bits 16–31 of ts are 0x5A6B; the header's last two bytes decrypt to them low byte first,
		// 0x6B then 0x5A, as the asserts below check.
		long ts = 0x5A6B0000L;
		StandardEncrypter e = new StandardEncrypter(password, ts);
		byte[] plain = "a load from Mashhad to Tehran".getBytes(StandardCharsets.UTF_8);
		byte[] data = plain.clone();
		// encryptData works in place on the array and returns the number of bytes it handled.
		assertEquals(data.length, e.encryptData(data, 0, data.length));
		assertNotEquals(Arrays.toString(plain), Arrays.toString(data));

		// The header comes first in the stream, at offsets 0–11, with the data from offset 12.
		byte[] stream = new byte[12 + data.length];
		System.arraycopy(e.header, 0, stream, 0, 12);
		System.arraycopy(data, 0, stream, 12, data.length);
		byte[] back = decrypt(password, stream);
		assertEquals((byte) 0x6B, back[10]);
		assertEquals((byte) 0x5A, back[11]);
		assertArrayEquals(plain, Arrays.copyOfRange(back, 12, back.length));
		assertNotEquals(Arrays.toString(plain), Arrays.toString(Arrays.copyOfRange(decrypt("other".toCharArray(), stream), 12, stream.length)));
	}

	@Test
	public void emptyPasswordAndNegativeLengthThrow() {
		assertThrows(ZipException.class, () -> new StandardEncrypter(new char[0], 0));
		assertThrows(ZipException.class, () -> new StandardEncrypter(null, 0));
		StandardEncrypter e = new StandardEncrypter("p".toCharArray(), 0);
		assertThrows(ZipException.class, () -> e.encryptData(new byte[4], 0, -1));
	}
}
