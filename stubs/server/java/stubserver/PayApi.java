// Part of the stand-in backend: billing (answers unpaid unless a test says paid), exchange
// codes and pay records.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Billing: coin purchases (a trade that the pay service then pays), card and SMS recharges,
 * exchange codes and pay records. Billing answers unpaid unless setPaid(true) is called; a paid
 * recharge adds amount × the method's rate (data/pay.json) to the user's balance. The server holds
 * no exchange code until addExchangeCode is called.
 */
public class PayApi implements StubServer.Api {

	private final Data data;
	private final UserApi users;
	private volatile boolean paid;
	private final Map<String, Object[]> trades = new HashMap<String, Object[]>();
	private final Map<Long, List<Object>> records = new HashMap<Long, List<Object>>();
	private final Map<String, Long> codes = new HashMap<String, Long>();
	private final Set<String> usedCodes = new HashSet<String>();

	public PayApi(Data data, UserApi users) {
		this.data = data;
		this.users = users;
	}

	/** Makes billing answer paid (or unpaid again); only tests call this. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** Adds an exchange code worth this many coins; only tests call this. */
	public synchronized void addExchangeCode(String code, long amount) {
		codes.put(code, amount);
	}

	@Override
	public void register(StubServer server) {
		server.post("api/coin_purchase", this::coinPurchase);
		server.post("api/trade_pay", this::tradePay);
		server.post("api/card_recharge", call -> recharge(call, "card"));
		server.post("api/sms_recharge", call -> recharge(call, "sms"));
		server.post("api/pay_records", this::payRecords);
		server.post("api/exchange", this::exchange);
	}

	/** {"success":true,"code":1,"trade_no"} for a known user, else {"code":-1}. */
	synchronized void coinPurchase(Call call) throws Exception {
		long userId = call.longParam("user_id", 0);
		if (users.user(userId) == null) {
			call.json(Call.map("code", -1, "message", "请先登录"));
			return;
		}
		String tradeNo = "T" + (trades.size() + 1000);
		trades.put(tradeNo, new Object[] { userId, call.longParam("amount", 0) });
		call.json(Call.map("success", true, "code", 1, "trade_no", tradeNo, "message", "订单已创建"));
	}

	/** The pay service's side of a trade: {"paid"}; a paid trade is credited once. */
	synchronized void tradePay(Call call) throws Exception {
		Object[] trade = trades.get(call.param("trade_no"));
		if (trade != null && paid) {
			trades.remove(call.param("trade_no"));
			credit((Long) trade[0], (Long) trade[1], (Long) trade[1] * rate("coin"));
		}
		call.json(Call.map("paid", trade != null && paid));
	}

	/** {"success","code","message","trade_no":"0"}; unpaid unless billing says paid. */
	synchronized void recharge(Call call, String method) throws Exception {
		long userId = call.longParam("user_id", 0);
		long amount = call.longParam("amount", 0);
		if (users.user(userId) == null) {
			call.json(Call.map("code", -1, "message", "请先登录"));
		} else if (!paid) {
			call.json(Call.map("success", false, "code", 0, "trade_no", "0", "message", "未付款"));
		} else {
			credit(userId, amount, amount * rate(method));
			call.json(Call.map("success", true, "code", 1, "trade_no", "0", "message", "充值成功"));
		}
	}

	/** {"items":[{"amount","balance","time"}]}, newest first. */
	synchronized void payRecords(Call call) throws Exception {
		List<Object> items = records.get(call.longParam("user_id", 0));
		call.json(Call.map("items", items == null ? new ArrayList<Object>() : items));
	}

	/** {"code":1,"message"} crediting an unused added code, else {"code":0,"message"}. */
	synchronized void exchange(Call call) throws Exception {
		String code = String.valueOf(call.param("code"));
		Map<String, Object> user = users.user(call.longParam("user_id", 0));
		Long found = codes.get(code);
		if (user == null) {
			call.json(Call.map("code", 0, "message", "请先登录"));
		} else if (found == null) {
			call.json(Call.map("code", 0, "message", "兑换码无效"));
		} else if (!usedCodes.add(code)) {
			call.json(Call.map("code", 0, "message", "兑换码已使用"));
		} else {
			long amount = found;
			user.put("balance", Data.num(user.get("balance")) + amount);
			call.json(Call.map("code", 1, "message", "兑换成功，获得" + amount + "书币"));
		}
	}

	private void credit(long userId, long amount, long coins) {
		Map<String, Object> user = users.user(userId);
		long balance = Data.num(user.get("balance")) + coins;
		user.put("balance", balance);
		List<Object> list = records.get(userId);
		if (list == null) {
			list = new ArrayList<Object>();
			records.put(userId, list);
		}
		list.add(0, Call.map("amount", amount, "balance", balance, "time", System.currentTimeMillis() / 1000));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> pay() {
		return (Map<String, Object>) data.file("pay");
	}

	@SuppressWarnings("unchecked")
	private long rate(String method) {
		return Data.num(((Map<String, Object>) pay().get("rates")).get(method));
	}
}
