// Stand-in for zip4j's constants: the charset of passwords.
package net.lingala.zip4j.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class InternalZipConstants {
	public static final Charset CHARSET_UTF_8 = StandardCharsets.UTF_8;
}
