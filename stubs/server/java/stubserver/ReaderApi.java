// Part of the stand-in backend: the reader's chapters, the purchase of VIP chapters and the
// reading progress.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reading: a book's detail, its table of contents, a chapter's text (a VIP chapter only for a user
 * who bought it), the VIP chapters left to buy, buying them from the user's balance, and the
 * chapter each user reads in each book. Purchases and progress live in memory.
 */
public class ReaderApi implements StubServer.Api {

	private final Data data;
	private final UserApi users;
	/** user id -> ids of the chapters bought. */
	private final Map<Long, Set<Long>> bought = new HashMap<Long, Set<Long>>();
	/** "user/book" -> chapter id read last. */
	private final Map<String, Long> progress = new HashMap<String, Long>();

	public ReaderApi(Data data, UserApi users) {
		this.data = data;
		this.users = users;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/chapter", this::chapter);
		server.post("api/vip_chapters", this::vipChapters);
		server.post("api/buy_chapters", this::buyChapters);
		server.post("api/save_progress", this::saveProgress);
	}

	private Map<String, Object> book(Call call) throws Exception {
		return data.book(call.longParam("book_id", -1));
	}

	private boolean isLocked(Map<String, Object> chapter, long userId) {
		return Boolean.TRUE.equals(chapter.get("vip")) && !boughtBy(userId).contains(Data.num(chapter.get("id")));
	}

	private synchronized Set<Long> boughtBy(long userId) {
		Set<Long> ids = bought.get(userId);
		if (ids == null) {
			ids = new HashSet<Long>();
			bought.put(userId, ids);
		}
		return ids;
	}

	/** {"id","book_id","title","content"}, or {"locked":true,"price"} for a VIP chapter not bought. */
	void chapter(Call call) throws Exception {
		Map<String, Object> book = book(call);
		long chapterId = call.longParam("chapter_id", -1);
		if (book != null) {
			for (Map<String, Object> ch : Data.chapters(book)) {
				if (Data.num(ch.get("id")) == chapterId) {
					if (isLocked(ch, call.longParam("user_id", 0))) {
						call.json(Call.map("locked", true, "price", ch.get("price")));
					} else {
						call.json(Call.map("id", chapterId, "book_id", book.get("id"), "title", ch.get("name"),
								"content", ch.get("content")));
					}
					return;
				}
			}
		}
		call.error(404, "no such chapter");
	}

	/** {"items":[{"id","name","price"}]}: the book's VIP chapters the user has not bought. */
	void vipChapters(Call call) throws Exception {
		Map<String, Object> book = book(call);
		long userId = call.longParam("user_id", 0);
		List<Object> items = new ArrayList<Object>();
		if (book != null) {
			for (Map<String, Object> ch : Data.chapters(book)) {
				if (isLocked(ch, userId)) {
					items.add(Call.map("id", ch.get("id"), "name", ch.get("name"), "price", ch.get("price")));
				}
			}
		}
		call.json(Call.map("items", items));
	}

	/**
	 * Buys the chapters of chapter_ids ("3|7|") not bought yet from the user's balance:
	 * {"code":1,"balance"}, or {"code":0,"message"} for no user or too little balance.
	 */
	void buyChapters(Call call) throws Exception {
		Map<String, Object> book = book(call);
		long userId = call.longParam("user_id", 0);
		Map<String, Object> user = users.user(userId);
		if (user == null || book == null) {
			call.json(Call.map("code", 0, "message", "请先登录"));
			return;
		}
		Set<String> wanted = new HashSet<String>();
		for (String id : String.valueOf(call.param("chapter_ids")).split("\\|")) {
			wanted.add(id.trim());
		}
		List<Long> ids = new ArrayList<Long>();
		long total = 0;
		for (Map<String, Object> ch : Data.chapters(book)) {
			if (wanted.contains(String.valueOf(Data.num(ch.get("id")))) && isLocked(ch, userId)) {
				ids.add(Data.num(ch.get("id")));
				total += Data.num(ch.get("price"));
			}
		}
		synchronized (users) {
			long balance = Data.num(user.get("balance"));
			if (balance < total) {
				call.json(Call.map("code", 0, "message", "余额不足"));
				return;
			}
			user.put("balance", balance - total);
			boughtBy(userId).addAll(ids);
			call.json(Call.map("code", 1, "balance", balance - total));
		}
	}

	/** Keeps the chapter the user reads in the book: {"code":1}, or {"code":0} for no user. */
	synchronized void saveProgress(Call call) throws Exception {
		long userId = call.longParam("user_id", 0);
		if (users.user(userId) == null) {
			call.json(Call.map("code", 0, "message", "请先登录"));
			return;
		}
		progress.put(userId + "/" + call.longParam("book_id", -1), call.longParam("chapter_id", -1));
		call.json(Call.map("code", 1));
	}
}
