// Stand-in for zip4j's traditional PKWARE encryption engine: its three keys and their update with
// each plain byte (CRC-32 steps, per the PKWARE APPNOTE). StandardEncrypter reads and sets the keys
// directly, which the library's engine keeps private.
package net.lingala.zip4j.crypto.engine;

public final class ZipCryptoEngine {
	private static final int[] CRC = new int[256];

	static {
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
			CRC[n] = c;
		}
	}

	/**
	 * zip4j derives these keys from a password in initKeys, which this stub lacks.
	 */
	public final int[] keys = new int[3];

	private static int crc(int crc, int b) {
		return (crc >>> 8) ^ CRC[(crc ^ b) & 0xff];
	}

	public void updateKeys(byte b) {
		keys[0] = crc(keys[0], b);
		keys[1] = (keys[1] + (keys[0] & 0xff)) * 134775813 + 1;
		keys[2] = crc(keys[2], keys[1] >>> 24);
	}
}
