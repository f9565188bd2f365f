// Backend: a stand-in for the event's backend servers (sport API, news, images) and a
// billing stand-in for the pay gateway. It runs on this machine, on 127.0.0.1, and the app
// reaches it through the JVM's http proxy setting (http.proxyHost / http.proxyPort), so the
// app keeps its own URLs. It never pays: an order only turns paid through pay_notify.
package com.renvelor.sport.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
	private static final int PAGE_SIZE = 3;
	private static final String JSON = "application/json; charset=utf-8";
	private static final String TEXT = "text/plain; charset=utf-8";

	private final HttpServer server;
	private final JsonObject data;
	private final byte[] png;
	private final Map<String, JsonObject> byPhone = new LinkedHashMap<>(); // registrations
	private int orders;
	private int tokens;

	private Backend(HttpServer server, JsonObject data, byte[] png) {
		this.server = server;
		this.data = data;
		this.png = png;
	}

	// Starts a server on a free port and points the JVM's http proxy at it.
	public static Backend start() {
		try (InputStream json = Backend.class.getResourceAsStream("backend-data.json");
				InputStream img = Backend.class.getResourceAsStream("placeholder.png")) {
			JsonObject data = JsonParser.parseReader(new InputStreamReader(json, UTF_8)).getAsJsonObject();
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			Backend backend = new Backend(server, data, img.readAllBytes());
			server.createContext("/", backend::handle);
			server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
			return backend;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			// Proxy requests arrive in absolute form; the URI still gives path and query.
			URI uri = ex.getRequestURI();
			Map<String, String> p = params(uri.getRawQuery());
			if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
				p.putAll(params(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
			route(ex, uri.getPath() == null ? "" : uri.getPath(), p);
		} catch (RuntimeException e) {
			send(ex, 500, TEXT, String.valueOf(e).getBytes(UTF_8));
		} finally {
			ex.close();
		}
	}

	private synchronized void route(HttpExchange ex, String path, Map<String, String> p) throws IOException {
		String s = p.getOrDefault("s", "");
		if (s.equals("/Api/Run/get_news.html")) {
			json(ex, newsPage(p.get("page")));
		} else if (s.equals("/Api/Run/activityDetail.html")) {
			json(ex, eventDetail(p.get("event_id")));
		} else if (s.equals("/Api/Run/dosign.html")) {
			json(ex, sign(p));
		} else if (s.equals("/Api/Run/pay_notify.html")) {
			send(ex, 200, TEXT, (markPaid(p.get("out_trade_no")) ? "success" : "fail").getBytes(UTF_8));
		} else if ("get_news_detail".equals(p.get("a"))) {
			json(ex, newsDetail(p.get("id")));
		} else if (path.endsWith("/service/rest.htm")) {
			if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
				// Token request: answer the token, URL-encoded, on one line.
				Matcher m = Pattern.compile("<out_trade_no>(.*?)</out_trade_no>").matcher(p.getOrDefault("req_data", ""));
				String token = "TOKEN-" + (m.find() ? m.group(1) : String.valueOf(++tokens));
				String res = "<direct_trade_create_res><request_token>" + token + "</request_token></direct_trade_create_res>";
				String body = "res_data=" + URLEncoder.encode(res, UTF_8) + "&service=alipay.wap.trade.create.direct&v=2.0";
				send(ex, 200, TEXT, body.getBytes(UTF_8));
			} else {
				// Pay page: says what it is, never calls back.
				String html = "<html><head><meta charset=\"utf-8\"><title>支付替身</title></head>"
						+ "<body><p>这是支付替身页面，不会真实付款，订单保持未支付状态。</p></body></html>";
				send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
			}
		} else if (path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpg|jpeg|gif)")) {
			// Every .png, .jpg, .jpeg or .gif path gets the same bytes labelled image/png, where a
			// real image host would serve the named picture.
			send(ex, 200, "image/png", png);
		} else {
			send(ex, 404, TEXT, "not found".getBytes(UTF_8));
		}
	}

	private JsonObject newsPage(String pageParam) {
		int page;
		try {
			page = Math.max(1, Integer.parseInt(pageParam));
		} catch (NumberFormatException e) {
			page = 1;
		}
		JsonArray all = data.getAsJsonArray("news");
		JsonArray items = new JsonArray();
		int from = (page - 1) * PAGE_SIZE;
		for (int i = from; i < Math.min(from + PAGE_SIZE, all.size()); i++)
			items.add(all.get(i).deepCopy());
		JsonObject d = new JsonObject();
		d.addProperty("event_name", event().get("title").getAsString());
		d.add("hd", data.getAsJsonArray("banners").deepCopy());
		d.add("data", items);
		d.addProperty("page", page);
		d.addProperty("hasMore", from + PAGE_SIZE < all.size());
		return answer(0, "ok", d);
	}

	private JsonObject eventDetail(String id) {
		JsonObject event = event();
		if (id == null || id.isEmpty() || id.equals("null") || id.equals(event.get("id").getAsString()))
			return answer(0, "ok", event.deepCopy());
		return answer(1, "活动不存在", new JsonObject());
	}

	private JsonObject sign(Map<String, String> p) {
		String name = p.getOrDefault("name", ""), phone = p.getOrDefault("phone", "");
		if (name.isEmpty() || phone.isEmpty())
			return answer(3, "报名信息不完整", new JsonObject());
		JsonObject reg = byPhone.get(phone);
		if (reg != null) {
			boolean paid = "1".equals(reg.get("status").getAsString());
			return paid ? answer(2, "您已报名并缴费成功", reg.deepCopy()) : answer(1, "您已报名，请完成缴费", reg.deepCopy());
		}
		reg = new JsonObject();
		reg.addProperty("oid", "RUN" + (++orders));
		for (String key : new String[] {"name", "phone", "gender", "idcard", "birthday", "email"})
			reg.addProperty(key, p.getOrDefault(key, ""));
		reg.addProperty("status", "0");
		JsonObject content = new JsonObject();
		content.add("title", event().get("title"));
		content.add("price", event().get("price"));
		reg.add("event_content", content);
		byPhone.put(phone, reg);
		return answer(0, "报名成功", reg.deepCopy());
	}

	private boolean markPaid(String oid) {
		for (JsonObject reg : byPhone.values()) {
			if (reg.get("oid").getAsString().equals(oid)) {
				reg.addProperty("status", "1");
				return true;
			}
		}
		return false;
	}

	private JsonObject newsDetail(String id) {
		JsonObject detail = id == null ? null : data.getAsJsonObject("details").getAsJsonObject(id);
		JsonObject out = new JsonObject();
		if (detail == null) {
			out.addProperty("result", false);
			return out;
		}
		JsonObject d = new JsonObject();
		for (JsonElement e : data.getAsJsonArray("news")) {
			JsonObject n = e.getAsJsonObject();
			if (n.get("id").getAsString().equals(id)) {
				d.add("id", n.get("id"));
				d.add("catid", n.get("catid"));
				d.add("title", n.get("title"));
			}
		}
		d.add("comefrom", detail.get("comefrom"));
		d.add("updatetime", detail.get("updatetime"));
		d.add("content", detail.get("content").deepCopy());
		out.addProperty("result", true);
		out.add("data", d);
		return out;
	}

	private JsonObject event() {
		return data.getAsJsonObject("event");
	}

	private static JsonObject answer(int code, String message, JsonObject d) {
		JsonObject o = new JsonObject();
		o.addProperty("error_code", code);
		o.addProperty("message", message);
		o.add("data", d);
		return o;
	}

	// Parses a query string or form body (UTF-8); the first value of a name wins.
	private static Map<String, String> params(String raw) {
		Map<String, String> p = new HashMap<>();
		if (raw == null || raw.isEmpty())
			return p;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
			p.putIfAbsent(key, value);
		}
		return p;
	}

	private static void json(HttpExchange ex, JsonObject body) throws IOException {
		send(ex, 200, JSON, body.toString().getBytes(UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
	}
}
