// Stand-in servers, loopback only: the app's API (conserver), the Neshan search (connect), and
// Nominatim and OSRM (openstreetmap), one HTTP server with a path prefix each, as hosts.properties
// maps the hosts. Answers are computed from data.json beside this file and from the request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Server {
	private static HttpServer server;
	public static JSONObject data;
	/** token -> {phone, expiry}; the same for refresh tokens. */
	static final Map<String, Object[]> access = new HashMap<String, Object[]>(), refresh = new HashMap<String, Object[]>();
	public static final Map<String, JSONObject> profiles = new HashMap<String, JSONObject>();
	public static final Map<String, double[]> positions = new HashMap<String, double[]>();
	static final Map<String, String> gifts = new HashMap<String, String>();
	public static int refreshes, tracks;

	/** Starts the servers once, on the loopback port that hosts.properties names. */
	public static synchronized void start() throws Exception {
		reset();
		if (server != null) return;
		Properties p = new Properties();
		p.load(Server.class.getClassLoader().getResourceAsStream("hosts.properties"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(p.getProperty("port"))), 0);
		server.createContext("/", Server::handle);
		server.start();
	}

	/** Fresh data and no users logged in, gifts claimed or positions kept. */
	public static synchronized void reset() throws Exception {
		InputStream in = Server.class.getResourceAsStream("data.json");
		data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		access.clear();
		refresh.clear();
		profiles.clear();
		positions.clear();
		gifts.clear();
		refreshes = 0;
		tracks = 0;
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (path.equals("/api/v1/files/app.apk")) {
				send(ex, 200, apk(), "application/vnd.android.package-archive");
				return;
			}
			Object answer;
			synchronized (Server.class) {
				if (path.startsWith("/api/v1/")) answer = api(path.substring(8), body.length() > 0 ? new JSONObject(body) : new JSONObject(q), ex.getRequestHeaders().getFirst("Authorization"));
				else if (path.startsWith("/neshan/v1/search")) answer = neshan(q);
				else if (path.startsWith("/nominatim/reverse")) answer = reverse(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
				else if (path.startsWith("/nominatim/search")) answer = search(q.get("q"));
				else if (path.startsWith("/osrm/")) answer = route(path.substring(path.lastIndexOf('/') + 1));
				else answer = result(404, "not found", null);
			}
			int code = answer instanceof JSONObject && ((JSONObject) answer).has("status") ? ((JSONObject) answer).getInt("status") : 200;
			send(ex, code, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
		} catch (Exception e) {
			try {
				send(ex, 500, result(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8), "application/json");
			} catch (Exception ignored) {
			}
		}
	}

	private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> m = new HashMap<String, String>();
		if (raw != null) for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	static JSONObject result(int status, String msg, Object data) throws Exception {
		return new JSONObject().put("status", status).put("msg", msg).put("data", data == null ? new JSONObject() : data);
	}

	private static JSONObject tokens(String phone) throws Exception {
		long now = System.currentTimeMillis();
		String a = UUID.randomUUID().toString(), r = UUID.randomUUID().toString();
		access.put(a, new Object[] {phone, now + data.getLong("token_ticks")});
		refresh.put(r, new Object[] {phone, now + data.getLong("refresh_ticks")});
		return new JSONObject().put("AccessToken", new JSONObject().put("token", a).put("expired_ticks", data.getLong("token_ticks")))
				.put("RefreshToken", new JSONObject().put("token", r).put("expired_ticks", data.getLong("refresh_ticks")));
	}

	/** The phone of a valid, unexpired token, else null. */
	private static String user(Map<String, Object[]> tokens, String token) {
		Object[] t = token == null ? null : tokens.get(token);
		return t == null || (Long) t[1] < System.currentTimeMillis() ? null : (String) t[0];
	}

	private static JSONObject api(String command, JSONObject p, String authorization) throws Exception {
		switch (command) {
			case "driver/login": {
				JSONArray users = data.getJSONArray("users");
				for (int i = 0; i < users.length(); i++) {
					JSONObject u = users.getJSONObject(i);
					if (u.getString("phone").equals(p.optString("phone")) && u.getString("password").equals(p.optString("password")))
						return result(200, "welcome", tokens(u.getString("phone")));
				}
				return result(400, "wrong phone or password", null);
			}
			case "driver/refresh_token": {
				String phone = user(refresh, p.optString("RefreshToken"));
				if (phone == null) return result(401, "login again", null);
				refresh.remove(p.optString("RefreshToken"));
				refreshes++;
				return result(200, "", tokens(phone));
			}
			case "driver/splash": {
				boolean newer = data.getInt("latest_version") > p.optInt("version");
				return result(200, "", new JSONObject().put("update_url", newer ? "https://api.example/api/v1/files/app.apk" : ""));
			}
		}
		String phone = authorization != null && authorization.startsWith("Bearer ") ? user(access, authorization.substring(7)) : null;
		if (phone == null) return result(401, "login again", null);
		switch (command) {
			case "driver/profile":
				profiles.put(phone, p);
				return result(200, "saved", null);
			case "driver/bar": {
				String s = p.optString("search").trim().toLowerCase(Locale.ROOT);
				JSONArray bars = data.getJSONArray("bars"), items = new JSONArray();
				for (int i = 0; i < bars.length(); i++) {
					JSONObject b = bars.getJSONObject(i);
					String text = (b.getString("title") + " " + b.getString("from_co") + " " + b.getString("to_co")).toLowerCase(Locale.ROOT);
					if (text.contains(s)) items.put(b);
				}
				return result(200, "", new JSONObject().put("items", items));
			}
			case "driver/gift":
				if (!p.has("operator")) return result(200, data.getString("gift_offer"), null);
				if (!data.getJSONArray("operators").toString().contains("\"" + p.getString("operator") + "\""))
					return result(400, "unknown operator", null);
				if (!p.optString("mobile").matches("09\\d{9}")) return result(400, "wrong mobile number", null);
				if (gifts.containsKey(phone)) return result(400, "gift already claimed for " + gifts.get(phone), null);
				gifts.put(phone, p.getString("mobile"));
				return result(200, "gift sent to " + p.getString("mobile") + " (" + p.getString("operator") + ")", null);
			case "driver/track":
				tracks++;
				positions.put(phone, new double[] {p.getDouble("lat"), p.getDouble("lng")});
				return result(200, "", null);
			case "map/search": {
				JSONArray found = places(p.optString("search")), items = new JSONArray();
				for (int i = 0; i < found.length(); i++) {
					JSONObject pl = found.getJSONObject(i);
					items.put(new JSONObject().put("title", pl.getString("name")).put("lat", pl.getDouble("lat")).put("lng", pl.getDouble("lng")));
				}
				return result(200, "", new JSONObject().put("items", items));
			}
		}
		return result(404, "unknown api", null);
	}

	/** The places whose name, district or city holds the text. */
	private static JSONArray places(String text) throws Exception {
		JSONArray all = data.getJSONArray("places"), out = new JSONArray();
		text = text.trim().toLowerCase(Locale.ROOT);
		for (int i = 0; i < all.length(); i++) {
			JSONObject pl = all.getJSONObject(i);
			String s = (pl.getString("name") + " " + pl.getString("district") + " " + pl.getString("city")).toLowerCase(Locale.ROOT);
			if (text.length() > 0 && s.contains(text)) out.put(pl);
		}
		return out;
	}

	private static String displayName(JSONObject pl) throws Exception {
		return pl.getString("name") + ", " + pl.getString("district") + ", " + pl.getString("city") + ", " + pl.getString("province") + ", Iran";
	}

	private static JSONObject neshan(Map<String, String> q) throws Exception {
		JSONArray found = places(q.getOrDefault("term", "")), items = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			JSONObject pl = found.getJSONObject(i);
			items.put(new JSONObject().put("title", pl.getString("name")).put("address", displayName(pl))
					.put("location", new JSONObject().put("x", pl.getDouble("lng")).put("y", pl.getDouble("lat"))));
		}
		// Neshan's search requires lat, lng and an Api-Key header, but this stub does not check
		// them.
		return new JSONObject().put("count", items.length()).put("items", items);
	}

	/** The nearest place to the point. */
	private static JSONObject reverse(double lat, double lng) throws Exception {
		JSONArray all = data.getJSONArray("places");
		JSONObject best = null;
		double bestD = Double.MAX_VALUE;
		for (int i = 0; i < all.length(); i++) {
			JSONObject pl = all.getJSONObject(i);
			double d = Math.pow(pl.getDouble("lat") - lat, 2) + Math.pow(pl.getDouble("lng") - lng, 2);
			if (d < bestD) {
				bestD = d;
				best = pl;
			}
		}
		// Nominatim answers with the found place's own lat and lon; this stub echoes the query
		// point back beside the nearest place's display_name.
		return new JSONObject().put("lat", String.valueOf(lat)).put("lon", String.valueOf(lng)).put("display_name", displayName(best));
	}

	private static JSONArray search(String text) throws Exception {
		JSONArray found = places(text), out = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			JSONObject pl = found.getJSONObject(i);
			// Only display_name, lat and lon are given, while Nominatim results also carry fields
			// such as place_id, boundingbox, class and type.
			out.put(new JSONObject().put("display_name", displayName(pl)).put("lat", String.valueOf(pl.getDouble("lat"))).put("lon", String.valueOf(pl.getDouble("lng"))));
		}
		return out;
	}

	/** A straight route "lng,lat;lng,lat" in four steps, each with one intersection half-way. */
	private static JSONObject route(String coordinates) throws Exception {
		String[] ends = coordinates.split(";");
		double[] a = lngLat(ends[0]), b = lngLat(ends[1]);
		JSONArray steps = new JSONArray();
		for (int i = 0; i < 4; i++) {
			steps.put(new JSONObject().put("maneuver", new JSONObject().put("location", point(a, b, i / 4.0)))
					.put("intersections", new JSONArray().put(new JSONObject().put("location", point(a, b, (i + 0.5) / 4.0)))));
		}
		steps.put(new JSONObject().put("maneuver", new JSONObject().put("location", point(a, b, 1))).put("intersections", new JSONArray()));
		JSONObject leg = new JSONObject().put("steps", steps);
		// OSRM also gives top-level waypoints and puts distance, duration and geometry on each
		// route, leg and step. This stub gives only steps that hold a maneuver location and
		// intersections, and it ignores the profile and query options.
		return new JSONObject().put("code", "Ok").put("routes", new JSONArray().put(new JSONObject().put("legs", new JSONArray().put(leg))));
	}

	private static double[] lngLat(String s) {
		String[] p = s.split(",");
		return new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
	}

	private static JSONArray point(double[] a, double[] b, double f) throws Exception {
		return new JSONArray().put(a[0] + (b[0] - a[0]) * f).put(a[1] + (b[1] - a[1]) * f);
	}

	/** A small zip standing for the new version's package. */
	private static byte[] apk() throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ZipOutputStream z = new ZipOutputStream(b);
		z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
		z.write(("version " + data.getInt("latest_version")).getBytes(StandardCharsets.UTF_8));
		z.closeEntry();
		z.close();
		return b.toByteArray();
	}
}
