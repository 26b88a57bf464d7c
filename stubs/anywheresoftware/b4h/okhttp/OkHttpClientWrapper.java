// Stand-in for the OkHttp library wrapper (over HttpURLConnection). The hosts that the app names are
// sent to the stand-in servers on this machine, as the setting stubs/hosts.properties maps
// them.
package anywheresoftware.b4h.okhttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class OkHttpClientWrapper {
	private static Properties hosts;

	/** https://host/path becomes the mapped base + /path for a host that the setting names. */
	static String mapHost(String url) throws Exception {
		if (hosts == null) {
			hosts = new Properties();
			InputStream in = OkHttpClientWrapper.class.getClassLoader().getResourceAsStream("hosts.properties");
			if (in != null) hosts.load(in);
		}
		URL u = new URL(url);
		String base = hosts.getProperty(u.getHost());
		// Unlike OkHttp, which connects to the named host, a mapped host here keeps only the URL's
		// path and query and appends them to the base, so the URL's scheme and port are dropped.
		return base == null ? url : base + u.getFile();
	}

	public static class OkHttpRequest {
		public String url, method = "GET", contentType;
		public byte[] body;
		public int timeout = 30000;
		public final Map<String, String> headers = new LinkedHashMap<String, String>();

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}

		/** Runs the request; returns {status code, body bytes}. */
		public Object[] execute() throws Exception {
			HttpURLConnection c = (HttpURLConnection) new URL(mapHost(url)).openConnection();
			c.setRequestMethod(method);
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
			for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
			if (body != null) {
				c.setDoOutput(true);
				if (contentType != null) c.setRequestProperty("Content-Type", contentType);
				OutputStream out = c.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = c.getResponseCode();
			InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) b.write(buffer, 0, n);
				in.close();
			}
			return new Object[] {code, b.toByteArray()};
		}
	}
}
