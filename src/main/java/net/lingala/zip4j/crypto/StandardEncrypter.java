/*
 * Encrypts bytes in place with the ZipCrypto stream cipher held in keys. The constructor calls
 * initialize, which seeds keys from the password, builds the 12-byte encrypted header and leaves
 * keys advanced past it. Because of that, encryptData calls that follow continue one running key
 * stream, so data must be passed through it in order.
 */
package net.lingala.zip4j.crypto;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.SecureRandom;
import java.util.Random;

import net.lingala.zip4j.crypto.engine.ZipCryptoEngine;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.util.InternalZipConstants;

public final class StandardEncrypter implements Encrypter {

	/**
	 * Shared cipher state: initialize resets and seeds it, and every encrypted byte advances it.
	 */
	public final ZipCryptoEngine	keys = new ZipCryptoEngine();

	public byte[]	header;

	@Override
	public final int encryptData(byte[] buff, int start, int len) {
		// A zero len returns 0 without touching buff or keys.
		if (len < 0) {
			throw sneakyThrow(new ZipException("invalid length specified to decrpyt data"));
		}

		for (int i = start; i < start + len; i++) {
			byte val = buff[i];

			// do the encryption
			int temp = this.keys.keys[2] | 2;
			// The key stream byte is bits 8 to 15 of temp times temp^1; the byte cast keeps only
			// those bits.
			byte temp2 = (byte)((temp * (temp ^ 1)) >>> 8);

			// The keys are fed the plain byte, so each later key stream byte depends on all data
			// before it.
			this.keys.updateKeys(val);

			buff[i] = (byte)((val ^ temp2) & 0xff);
		}

		return len;
	}

	public StandardEncrypter(final char[] p, final long ts) {
		this.initialize(p, ts);
	}

	public final void initialize(final char[] p, final long ts) {
		if ((p == null) || (p.length <= 0)) {
			throw sneakyThrow(new ZipException(
				"input password is null or empty, cannot initialize standard encrypter"));
		}

		// make two passes

		// pass 1
		this.keys.keys[0] = 0x12345678;
		this.keys.keys[1] = 0x23456789;
		this.keys.keys[2] = 0x34567890;

		for (byte element : toBytes(p)) {
			this.keys.updateKeys(element);
		}

		// Pass 1 draws 12 random bytes and encrypts them under the password keys; pass 2 then
		// resets the keys and encrypts this same array a second time.
		final byte[] h = new byte[12];
		final Random rand = new SecureRandom();
		for (int i = 0; i < 12; i++) {
			byte val = (byte)rand.nextInt(256);
			final int temp = this.keys.keys[2] | 2;
			// do the encryption
			final byte t = (byte)((temp * (temp ^ 1)) >>> 8);
			this.keys.updateKeys(val);
			h[i] = (byte)((val ^ t) & 0xff);
		}
		this.header = h;

		// pass 2
		this.keys.keys[0] = 0x12345678;
		this.keys.keys[1] = 0x23456789;
		this.keys.keys[2] = 0x34567890;

		for (final byte element : toBytes(p)) {
			this.keys.updateKeys(element);
		}

		// put the time stamp into the last two header bytes, then encrypt the header in place
		h[11] = (byte)((ts >>> 24) & 0xff);
		h[10] = (byte)((ts >>> 16) & 0xff);
		this.encryptData(h, 0, h.length);
	}

	// encodes the password with the charset, falling back to a plain char-to-byte copy
	private static byte[] toBytes(final char[] p) {
		try {
			final ByteBuffer buffer = InternalZipConstants.CHARSET_UTF_8.encode(CharBuffer.wrap(p));
			final byte[] bytes = new byte[buffer.limit()];
			buffer.get(bytes);
			return bytes;
		} catch (Exception e) {
			// The fallback keeps only the low 8 bits of each char.
			final byte[] bytes = new byte[p.length];
			for (int i = 0; i < p.length; i++) {
				bytes[i] = (byte)p[i];
			}
			return bytes;
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
		// Never returns; the RuntimeException return type lets callers write throw
		// sneakyThrow(...), so the compiler sees the branch end there.
		throw (T)t;
	}

}
