package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the merchant's HTTP API, on this machine: answers the app's acts (POST /sjmapi/index.php)
 * from a JSON data file, read again for each request, and serves the deal images beside that file
 * (GET /img/NAME). Usage: ApiServer PORT DATA_FILE
 */
public class ApiServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("API at http://127.0.0.1:" + server.getAddress().getPort() + "/sjmapi/index.php");
	}

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sjmapi/index.php", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JSONObject json = JSON.parseObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
			String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
			reply(exchange, answer(form(body), json, images).toJSONString().getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/img/", exchange -> reply(exchange,
				Files.readAllBytes(data.resolveSibling(Paths.get(exchange.getRequestURI().getPath()).getFileName()))));
		server.start();
		return server;
	}

	private static void reply(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return form;
	}

	static JSONObject answer(Map<String, String> form, JSONObject data, String images) {
		String act = form.get("act");
		JSONObject out = new JSONObject();
		out.put("return", 1);
		if ("biz_init".equals(act)) {
			out.put("info", data.getString("init_info"));
			return out;
		}
		if ("biz_version".equals(act)) {
			out.putAll(data.getJSONObject("version"));
			return out;
		}
		JSONObject account = null;
		for (JSONObject a : data.getJSONArray("accounts").toJavaList(JSONObject.class)) {
			if (a.getString("biz_email").equals(form.get("biz_email")) && a.getString("biz_pwd").equals(form.get("biz_pwd"))) {
				account = a;
			}
		}
		if (account == null) {
			out.put("return", 0);
			out.put("user_login_status", "0");
			out.put("info", "账号或密码错误");
			return out;
		}
		out.put("user_login_status", "1");
		JSONArray item = new JSONArray();
		for (JSONObject deal : account.getJSONArray("deals").toJavaList(JSONObject.class)) {
			if ("biz_tuan".equals(act) && deal.getString("type").equals(form.get("type"))) {
				JSONObject row = new JSONObject(new HashMap<>(deal));
				row.remove("coupons");
				if (deal.containsKey("img")) {
					row.put("img", images + deal.getString("img"));
				}
				item.add(row);
			} else if ("biz_coupon".equals(act) && deal.getString("id").equals(form.get("id"))) {
				item.addAll(deal.getJSONArray("coupons"));
			}
		}
		if ("biz_login2".equals(act)) {
			for (String key : new String[] { "supplier_id", "supplier_name", "account_name", "biz_email", "biz_pwd" }) {
				out.put(key, account.get(key));
			}
			out.put("info", "登录成功");
		} else if ("biz_tuan".equals(act) || "biz_coupon".equals(act)) {
			out.put("item", item);
		} else {
			out.put("return", 0);
			out.put("info", "unknown act: " + act);
		}
		return out;
	}
}
