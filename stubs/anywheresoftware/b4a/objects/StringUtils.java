// Stand-in for Basic4android's runtime: StringUtils.
package anywheresoftware.b4a.objects;

import java.net.URLEncoder;

public class StringUtils {
	public String EncodeUrl(String text, String charset) throws Exception {
		return URLEncoder.encode(text, charset);
	}
}
