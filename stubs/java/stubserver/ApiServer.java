/*
 * A stand-in for the site's server, which can't be had here. It answers what the app asks for
 * (POST mobile/api.php, GET mobile/chat.php and the placeholder images under img/) on
 * localhost:PORT, and computes every answer from stubs/data.json and the request. Favourites,
 * likes and logins are kept in memory while it runs; start() reloads the file and clears them.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ApiServer {

	public static final int PORT = 18089;

	/** The data file's key for each module id (mid) the app sends. */
	private static final Map<String, String> MODULES = Map.of("16", "goods", "5", "supply", "6", "purchase",
			"21", "news", "4", "stores");

	/** Guards everything below. */
	private static final Object LOCK = new Object();
	private static HttpServer server;
	private static JSONObject data;
	/** appauth token -> user name. */
	private static final Map<String, String> logins = new HashMap<>();
	/** user name -> "module:id" of each item that user has made a favourite. */
	private static final Map<String, Set<String>> favorites = new HashMap<>();

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("Stand-in server on http://localhost:" + PORT + "/");
		new CountDownLatch(1).await();
	}

	public static void start() {
		synchronized (LOCK) {
			if (server == null) {
				server = create();
			}
			try {
				String text = new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8);
				data = JSON.parseObject(text, Feature.OrderedField);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			logins.clear();
			favorites.clear();
		}
	}

	private static HttpServer create() {
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
			s.createContext("/", ApiServer::handle);
			s.setExecutor(Executors.newFixedThreadPool(4, ApiServer::daemon));
			// The server's dispatcher thread takes its daemon flag from the thread that starts it.
			Thread starter = daemon(s::start);
			starter.start();
			starter.join();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "stub-server");
		t.setDaemon(true);
		return t;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex);
			if (path.equals("/mobile/api.php")) {
				String answer;
				synchronized (LOCK) {
					answer = JSON.toJSONString(answer(p));
				}
				send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/mobile/chat.php")) {
				String html = "<html><head><meta charset=\"utf-8\"><title>在线咨询</title></head><body><h3>在线咨询</h3><p>正在与 "
						+ escape(arg(p, "touser")) + " 对话</p></body></html>";
				send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (path.matches("/img/[\\w-]+\\.png")) {
				send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
			} else {
				send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** The query string's fields and the url-encoded body's fields (UTF-8). */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> p = new HashMap<>();
		for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
			if (part.isEmpty()) {
				continue;
			}
			int eq = part.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
			p.put(name, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return p;
	}

	/** A field's value; an absent field reads as empty. */
	private static String arg(Map<String, String> p, String name) {
		return p.getOrDefault(name, "");
	}

	private static Object answer(Map<String, String> p) {
		String user = logins.get(arg(p, "appauth"));
		String module = MODULES.get(arg(p, "mid"));
		switch (arg(p, "act")) {
		case "list":
			return module == null ? status("0", "未知的模块") : rows(module, p, user, true);
		case "list_store":
			return rows("stores", p, user, true);
		case "spread":
			return module == null ? status("0", "未知的模块") : rows(module, p, user, false);
		case "favorite":
			return favorite(module, p, user);
		case "clike":
			return clike(arg(p, "itemid"));
		case "ad":
			return Objects.requireNonNullElse(data.getJSONObject("ads").getJSONArray(arg(p, "name")), new JSONArray());
		case "column":
		case "my_type":
			return data.getJSONArray(arg(p, "act"));
		case "member_index":
			return member(user);
		case "login":
			return login(arg(p, "username"), arg(p, "password"));
		default:
			return status("0", "未知的操作");
		}
	}

	/**
	 * A module's rows matching kw (title; stores: company) and catid, sorted by ordertype and
	 * orderby; paged by page and pagenum for lists, or only the promoted ones for spread.
	 */
	private static JSONArray rows(String module, Map<String, String> p, String user, boolean list) {
		String kw = arg(p, "kw"), catid = arg(p, "catid");
		String titleField = module.equals("stores") ? "company" : "title";
		List<JSONObject> rows = new ArrayList<>();
		for (Object o : data.getJSONArray(module)) {
			JSONObject row = (JSONObject) o;
			if ((list || "1".equals(row.getString("promoted"))) && row.getString(titleField).contains(kw)
					&& (catid.isEmpty() || !row.containsKey("catid") || catid.equals(row.getString("catid")))) {
				rows.add(row);
			}
		}
		String[] types = arg(p, "ordertype").split("\\|"), dirs = arg(p, "orderby").split("\\|");
		Comparator<JSONObject> order = (a, b) -> 0;
		for (int i = 0; i < types.length; i++) {
			String field = types[i].trim();
			if (!field.isEmpty()) {
				Comparator<JSONObject> c = (a, b) -> compare(a.getString(field), b.getString(field));
				order = order.thenComparing(i < dirs.length && dirs[i].trim().equalsIgnoreCase("desc") ? c.reversed() : c);
			}
		}
		rows.sort(order);
		if (list) {
			int pagenum = number(arg(p, "pagenum"), 10), page = number(arg(p, "page"), 1);
			int from = (int) Math.min(rows.size(), (long) (page - 1) * pagenum);
			rows = rows.subList(from, Math.min(rows.size(), from + pagenum));
		}
		Set<String> mine = user == null ? Set.of() : favorites.getOrDefault(user, Set.of());
		JSONArray out = new JSONArray();
		for (JSONObject row : rows) {
			JSONObject copy = new JSONObject(new LinkedHashMap<>(row));
			copy.remove("promoted");
			boolean favorite = mine.contains(module + ":" + row.getString(idField(module)));
			if (module.equals("goods")) {
				copy.put("favorite", favorite ? 1 : 0);
			} else if (module.equals("supply")) {
				copy.put("favorite", favorite ? "1" : "0");
			}
			out.add(copy);
		}
		return out;
	}

	/** Numbers compare as numbers, anything else as strings; a missing value is "". */
	private static int compare(Object x, Object y) {
		String a = Objects.toString(x, ""), b = Objects.toString(y, "");
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private static int number(String s, int fallback) {
		try {
			int n = Integer.parseInt(s.trim());
			return n > 0 ? n : fallback;
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static String idField(String module) {
		return module.equals("stores") ? "userid" : "itemid";
	}

	/** The row of data[key] whose field is value, or null. */
	private static JSONObject find(String key, String field, String value) {
		for (Object o : data.getJSONArray(key)) {
			if (value.equals(((JSONObject) o).getString(field))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private static JSONObject favorite(String module, Map<String, String> p, String user) {
		if (user == null) {
			return status("4", "请先登录");
		}
		String itemid = arg(p, "itemid");
		if (module == null || find(module, idField(module), itemid) == null) {
			return status("0", "信息不存在");
		}
		Set<String> mine = favorites.computeIfAbsent(user, k -> new HashSet<>());
		if ("1".equals(arg(p, "del"))) {
			mine.remove(module + ":" + itemid);
			return status("1", "取消收藏成功");
		}
		mine.add(module + ":" + itemid);
		return status("1", "收藏成功");
	}

	private static JSONObject clike(String userid) {
		JSONObject store = find("stores", "userid", userid);
		if (store == null) {
			return status("0", "商家不存在");
		}
		store.put("agree", String.valueOf(number(store.getString("agree"), 0) + 1));
		return status("1", "点赞成功");
	}

	private static JSONObject member(String user) {
		if (user == null) {
			return status("4", "请先登录");
		}
		JSONObject u = find("users", "username", user), out = new JSONObject(true);
		for (String field : Arrays.asList("avatar", "username", "pay", "receive", "commont", "money")) {
			out.put(field, u.getString(field));
		}
		return out;
	}

	private static JSONObject login(String username, String password) {
		JSONObject u = find("users", "username", username);
		if (u == null || username.isEmpty() || !password.equals(u.getString("password"))) {
			return status("0", "用户名或密码错误");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		logins.put(token, username);
		JSONObject out = status("1", "登录成功");
		out.put("appauthid", token);
		return out;
	}

	private static JSONObject status(String status, String msg) {
		JSONObject out = new JSONObject(true);
		out.put("status", status);
		out.put("msg", msg);
		return out;
	}

	/** A 60x60 PNG of one colour, picked from the name's hash. */
	private static byte[] image(String name) {
		int[] pixels = new int[60 * 60];
		Arrays.fill(pixels, (name.hashCode() & 0xffffff) | 0x404040);
		BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, 60, 60, pixels, 0, 60);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
