// Stand-in for the zip library's charset holder: b is the charset of passwords.
package z;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class e_2 {
	public static final Charset b = StandardCharsets.UTF_8;
}
