// Stand-in for the shop's API server (/mapi/index.php), written for this project because the real server can't be had.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Answers the app's POSTs (one JSON object each) from the data in /shop-data.json, which it keeps
 * in memory and changes as the actions ask.
 */
public class ShopApiServer
{
	private static final int PAGE_SIZE = 5;
	private static final int CLOSED = 4;
	private static final String[] DC_STATES = { "新订单", "已接单", "配送中", "已完成", "已关闭" };
	private static final String[] RS_STATES = { "新订单", "已确认", "已完成", "", "已关闭" };
	private static final String[] TIME_KEYS = { "begin_time_h", "begin_time_m", "end_time_h", "end_time_m" };

	/** Each order action: kind, from state, name, ctl, act, has_reason, to state. */
	private static final String[][] ACTS = {
			{ "dc", "0", "接单", "dc_biz_order", "accept", "0", "1" },
			{ "dc", "0", "关闭订单", "dc_biz_resorder", "close_order", "1", "4" },
			{ "dc", "1", "配送", "dc_biz_order", "delivery", "0", "2" },
			{ "dc", "2", "完成", "dc_biz_order", "finish", "0", "3" },
			{ "rs", "0", "确认", "dc_biz_resorder", "accept", "0", "1" },
			{ "rs", "0", "关闭订单", "dc_biz_resorder", "close_order", "1", "4" },
			{ "rs", "1", "完成", "dc_biz_resorder", "finish", "0", "2" } };

	private HttpServer mServer;
	private JsonObject mAccount;
	private double mUnbalanceMoney;
	private JsonArray mStores;
	private JsonArray mOrders;
	private JsonArray mVerify;

	public static ShopApiServer start(int port)
	{
		ShopApiServer server = new ShopApiServer();
		try (Reader reader = new InputStreamReader(ShopApiServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8))
		{
			JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
			server.mAccount = data.getAsJsonObject("account");
			server.mUnbalanceMoney = data.get("unbalance_money").getAsDouble();
			server.mStores = data.getAsJsonArray("stores");
			server.mOrders = data.getAsJsonArray("orders");
			server.mVerify = data.getAsJsonArray("verify");
			server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		server.mServer.createContext("/mapi/index.php", server::handle);
		server.mServer.start();
		return server;
	}

	public int getPort()
	{
		return mServer.getAddress().getPort();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + getPort() + "/mapi/index.php";
	}

	public void stop()
	{
		mServer.stop(0);
	}

	public static void main(String[] args)
	{
		System.out.println(start(Integer.parseInt(args[0])).getUrl());
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		if (!"POST".equals(exchange.getRequestMethod()))
		{
			exchange.sendResponseHeaders(405, -1);
			exchange.close();
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] answer = reply(JsonParser.parseString(body).getAsJsonObject()).toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(answer);
		}
	}

	private JsonObject reply(JsonObject req)
	{
		String ctl = str(req, "ctl");
		String act = str(req, "act").isEmpty() ? "index" : str(req, "act");
		String lid = str(req, "lid");
		switch (ctl + "/" + act)
		{
		case "biz_user/dologin":
			return login(str(req, "account"), str(req, "password"));
		case "biz_user/loginout":
			return result(1, "已退出登录");
		case "dc_biz/index":
			return bizIndex();
		case "dc_biz/dc_supplier_balance":
			return balance();
		case "dc_biz/view":
			return view(lid);
		case "dc_biz/save":
			return save(req);
		case "dc_biz_order/index":
			return page(result(1, ""), "dc_order", orders("dc", lid, o -> num(o, "state") == 0), req);
		case "dc_biz_order/order":
			return history(req, "dc");
		case "dc_biz_order/dc_reminder":
			return page(result(1, ""), "list", orders("dc", lid, o -> num(o, "urged") == 1 && isOpen(o)), req);
		case "dc_biz_resorder/index":
			return page(result(1, ""), "dc_order", orders("rs", lid, o -> num(o, "state") == 0), req);
		case "dc_biz_resorder/order":
			return history(req, "rs");
		case "dc_biz_resorder/close_order":
			return closeOrder(str(req, "id"), str(req, "close_reason"));
		case "dc_biz_verify/index":
			return verifyIndex();
		case "dc_biz_verify/check_dcverify":
			return verify(lid, str(req, "verify_sn"), false);
		case "dc_biz_verify/use_dcverify":
			return verify(lid, str(req, "verify_sn"), true);
		default:
			return orderAction(ctl, act, str(req, "id"));
		}
	}

	private JsonObject login(String account, String password)
	{
		if (account.isEmpty())
		{
			return result(0, "请输入账号");
		}
		if (password.isEmpty())
		{
			return result(0, "请输入密码");
		}
		if (!account.equals(str(mAccount, "account_name")) || !password.equals(str(mAccount, "password")))
		{
			return result(0, "账号或密码错误");
		}
		return result(1, "登录成功", "account_info", obj("id", mAccount.get("id"), "account_name", account));
	}

	private JsonObject bizIndex()
	{
		JsonArray list = new JsonArray();
		for (JsonElement e : mStores)
		{
			JsonObject store = e.getAsJsonObject();
			String lid = str(store, "id");
			list.add(obj("location_name", store.get("name"),
					"dc_order_count", orders("dc", lid, o -> num(o, "state") == 0).size(),
					"rc_order_count", orders("rs", lid, o -> num(o, "state") == 0).size(),
					"location_info", obj("id", lid, "name", store.get("name"), "is_dc", store.get("is_dc"), "is_reserve", store.get("is_reserve"))));
		}
		return result(1, "", "unbalance_money", money(mUnbalanceMoney), "order_info", list);
	}

	private JsonObject balance()
	{
		if (mUnbalanceMoney <= 0)
		{
			return result(0, "暂无可结算金额");
		}
		String info = "申请结算成功，结算金额" + money(mUnbalanceMoney) + "元";
		mUnbalanceMoney = 0;
		return result(1, info, "unbalance_money", money(mUnbalanceMoney));
	}

	private JsonObject view(String lid)
	{
		JsonObject store = find(mStores, "id", lid);
		if (store == null)
		{
			return result(0, "门店不存在");
		}
		JsonArray times = new JsonArray();
		for (JsonElement e : store.getAsJsonArray("hours"))
		{
			JsonObject time = obj("location_id", lid);
			for (int i = 0; i < TIME_KEYS.length; i++)
			{
				time.add(TIME_KEYS[i], e.getAsJsonArray().get(i));
			}
			times.add(time);
		}
		JsonObject info = obj("id", lid, "name", store.get("name"), "address", store.get("address"), "tel", store.get("tel"), "is_close", store.get("is_close"));
		return result(1, "", "location_info", info, "open_time_info", times);
	}

	private JsonObject save(JsonObject req)
	{
		JsonObject store = find(mStores, "id", str(req, "lid"));
		if (store == null)
		{
			return result(0, "门店不存在");
		}
		if (req.has("is_close"))
		{
			store.addProperty("is_close", num(req, "is_close"));
		}
		if (req.has("tel"))
		{
			store.addProperty("tel", str(req, "tel"));
		}
		JsonArray hours = new JsonArray();
		for (int i = 0; req.has(TIME_KEYS[0]) && i < req.getAsJsonArray(TIME_KEYS[0]).size(); i++)
		{
			JsonArray range = new JsonArray();
			for (String key : TIME_KEYS)
			{
				range.add(req.getAsJsonArray(key).get(i).getAsString());
			}
			hours.add(range);
		}
		store.add("hours", hours);
		return result(1, "保存成功");
	}

	/** The orders of one date (the newest when none is asked for), with the store's dates to pick from. */
	private JsonObject history(JsonObject req, String kind)
	{
		TreeSet<String> dates = new TreeSet<>(Comparator.reverseOrder());
		for (JsonObject o : orders(kind, str(req, "lid"), o -> true))
		{
			dates.add(date(o));
		}
		String date = str(req, "date").isEmpty() && !dates.isEmpty() ? dates.first() : str(req, "date");
		List<JsonObject> list = orders(kind, str(req, "lid"), o -> date(o).equals(date));
		JsonArray dataArr = new JsonArray();
		dates.forEach(dataArr::add);
		return page(result(1, "", "data_arr", dataArr, "total", String.valueOf(list.size())), "dc_order", list, req);
	}

	private JsonObject closeOrder(String id, String reason)
	{
		JsonObject order = find(mOrders, "id", id);
		if (order == null || !isOpen(order))
		{
			return result(0, "订单不存在或已结束，不能关闭");
		}
		if (reason.isEmpty())
		{
			return result(0, "请选择或输入关闭原因");
		}
		order.addProperty("state", CLOSED);
		order.addProperty("close_reason", reason);
		return result(1, "订单已关闭");
	}

	/** One of the buttons in ACTS: done when the order's current state lists it. */
	private JsonObject orderAction(String ctl, String act, String id)
	{
		boolean known = false;
		for (String[] row : ACTS)
		{
			known |= row[3].equals(ctl) && row[4].equals(act);
		}
		if (!known)
		{
			return result(0, "未知的接口：" + ctl + "/" + act);
		}
		JsonObject order = find(mOrders, "id", id);
		if (order == null)
		{
			return result(0, "订单不存在");
		}
		for (String[] row : acts(order))
		{
			if (row[3].equals(ctl) && row[4].equals(act))
			{
				order.addProperty("state", Integer.parseInt(row[6]));
				return result(1, "操作成功");
			}
		}
		return result(0, "订单当前状态不能进行此操作");
	}

	private JsonObject verifyIndex()
	{
		JsonArray list = new JsonArray();
		for (JsonElement e : mStores)
		{
			list.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
		}
		return result(1, "", "location_list", list);
	}

	private JsonObject verify(String lid, String sn, boolean use)
	{
		JsonObject code = find(mVerify, "sn", sn);
		if (code == null)
		{
			return result(0, "验证码不存在");
		}
		if (!str(code, "lid").equals(lid))
		{
			return result(0, "该验证码不属于本门店");
		}
		if (num(code, "used") == 1)
		{
			return result(0, "该验证码已使用");
		}
		if (!use)
		{
			return result(1, "验证码有效");
		}
		code.addProperty("used", 1);
		return result(1, "消费成功");
	}

	/** Adds the asked page (from 1) of the orders under key, and the paging. */
	private JsonObject page(JsonObject ans, String key, List<JsonObject> list, JsonObject req)
	{
		int page = Math.max(1, req.has("page") ? num(req, "page") : 1);
		JsonArray arr = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++)
		{
			arr.add(orderJson(list.get(i)));
		}
		ans.add(key, arr);
		ans.add("page", obj("page", page, "page_total", Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
		return ans;
	}

	/** The order as the rows read it: texts, money with 4 decimals, menu, and the state with its actions. */
	private JsonObject orderJson(JsonObject o)
	{
		boolean dc = str(o, "kind").equals("dc");
		JsonObject out = obj("id", str(o, "id"), "order_sn", date(o).replace("-", "") + str(o, "id"), "location_id", o.get("lid"));
		for (String key : new String[] { "consignee", "mobile", "api_address", "address", "order_delivery_time_format", "dc_comment", "invoice" })
		{
			out.addProperty(key, str(o, key));
		}
		out.addProperty("payment_id", num(o, "payment_id"));
		out.add("create_time", o.get("create_time"));
		out.add("create_time_format", o.get("create_time"));
		double total = dbl(o, "package_price") + dbl(o, "delivery_price");
		JsonArray cart = new JsonArray();
		for (JsonElement e : o.getAsJsonArray("items"))
		{
			JsonArray item = e.getAsJsonArray();
			double price = item.get(1).getAsInt() * item.get(2).getAsDouble();
			cart.add(obj("name", item.get(0), "num", item.get(1), "total_price", money(price)));
			total += price;
		}
		for (String key : new String[] { "promote_amount", "ecv_money", "package_price", "delivery_price" })
		{
			out.addProperty(key, money(dbl(o, key)));
		}
		out.addProperty("total_price", money(total));
		out.addProperty("pay_price", money(total - dbl(o, "promote_amount") - dbl(o, "ecv_money")));
		if (dc)
		{
			out.add("order_menu", obj("cart_list", cart));
		} else
		{
			JsonArray tables = new JsonArray();
			tables.add(obj("name", o.get("table"), "table_time_format", o.get("table_time")));
			out.add("order_menu", obj("rs_list", obj("cart_list", tables), "menu_list", obj("cart_list", cart)));
		}
		if (o.has("close_reason"))
		{
			out.add("close_reason", o.get("close_reason"));
		}
		JsonArray actList = new JsonArray();
		for (String[] row : acts(o))
		{
			actList.add(obj("name", row[2], "ctl", row[3], "act", row[4], "id", num(o, "id"), "has_reason", Integer.parseInt(row[5])));
		}
		int state = num(o, "state");
		out.add("biz_order_state", obj("state", state, "state_format", (dc ? DC_STATES : RS_STATES)[state], "act", actList));
		return out;
	}

	/** The rows of ACTS for the order's kind and current state. */
	private List<String[]> acts(JsonObject o)
	{
		List<String[]> list = new ArrayList<>();
		for (String[] row : ACTS)
		{
			if (row[0].equals(str(o, "kind")) && Integer.parseInt(row[1]) == num(o, "state"))
			{
				list.add(row);
			}
		}
		return list;
	}

	/** Neither finished (takeaway 3, reservation 2) nor closed. */
	private static boolean isOpen(JsonObject o)
	{
		int state = num(o, "state");
		return state != CLOSED && state != (str(o, "kind").equals("dc") ? 3 : 2);
	}

	/** That store's orders of that kind that pass the test, by id. */
	private List<JsonObject> orders(String kind, String lid, Predicate<JsonObject> test)
	{
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : mOrders)
		{
			JsonObject o = e.getAsJsonObject();
			if (str(o, "kind").equals(kind) && str(o, "lid").equals(lid) && test.test(o))
			{
				list.add(o);
			}
		}
		list.sort(Comparator.comparingInt(o -> num(o, "id")));
		return list;
	}

	/** The entry of the list whose key reads as the value, or null. */
	private static JsonObject find(JsonArray list, String key, String value)
	{
		for (JsonElement e : list)
		{
			if (str(e.getAsJsonObject(), key).equals(value))
			{
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static String date(JsonObject o)
	{
		return str(o, "create_time").substring(0, 10);
	}

	private static JsonObject result(int status, String info, Object... more)
	{
		JsonObject ans = obj("status", status, "info", info);
		obj(more).entrySet().forEach(e -> ans.add(e.getKey(), e.getValue()));
		return ans;
	}

	/** An object from key, value pairs; values are JSON elements, numbers or strings. */
	private static JsonObject obj(Object... pairs)
	{
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2)
		{
			Object value = pairs[i + 1];
			o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
					: value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
		}
		return o;
	}

	private static String str(JsonObject o, String key)
	{
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static int num(JsonObject o, String key)
	{
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	private static double dbl(JsonObject o, String key)
	{
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	private static String money(double value)
	{
		return String.format(Locale.ROOT, "%.4f", value);
	}
}
