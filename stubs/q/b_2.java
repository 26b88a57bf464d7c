// Stand-in for the zip library's traditional PKWARE encryption engine: its three keys and their
// update with each plain byte (CRC-32 steps, per the PKWARE APPNOTE).
package q;

public final class b_2 {
	private static final int[] CRC = new int[256];

	static {
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
			CRC[n] = c;
		}
	}

	public final int[] a = new int[3];

	private static int crc(int crc, int b) {
		return (crc >>> 8) ^ CRC[(crc ^ b) & 0xff];
	}

	public void a(byte b) {
		a[0] = crc(a[0], b);
		a[1] = (a[1] + (a[0] & 0xff)) * 134775813 + 1;
		a[2] = crc(a[2], a[1] >>> 24);
	}
}
