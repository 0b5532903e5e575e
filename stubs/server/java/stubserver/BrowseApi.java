// Part of the stand-in backend: the categories' and ranks' book lists.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Browsing: the books of a category (all of it or one sub-category, hot and latest) and the ranks
 * with their books, 10 a page from page 1.
 */
public class BrowseApi implements StubServer.Api {

	static final int PAGE_SIZE = 10;

	private final Data data;

	public BrowseApi(Data data) {
		this.data = data;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/category_books", this::categoryBooks);
		server.post("api/category_hot", this::categoryHot);
		server.post("api/category_latest", this::categoryLatest);
		server.post("api/ranks", this::ranks);
		server.post("api/rank_books", this::rankBooks);
	}

	/** category_id, sub_category_id (0: all of the category), page: books in id order. */
	void categoryBooks(Call call) throws Exception {
		long sub = call.longParam("sub_category_id", 0);
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> book : inCategory(call)) {
			if (sub == 0 || ((List<?>) book.get("category_ids")).contains(sub)) {
				books.add(book);
			}
		}
		answer(call, books);
	}

	/** category_id, tag, page: the longest books first, for every tag (the data holds no reads). */
	void categoryHot(Call call) throws Exception {
		answer(call, sorted(inCategory(call), "size"));
	}

	/** category_id, page: the newest books first. */
	void categoryLatest(Call call) throws Exception {
		answer(call, sorted(inCategory(call), "create_time"));
	}

	/** {"items":[{"id","title","image"}]} from ranks.json. */
	void ranks(Call call) throws Exception {
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> rank : data.list("ranks")) {
			items.add(Call.map("id", rank.get("id"), "title", rank.get("title"),
					"image", "http://" + call.host() + "/images/rank" + rank.get("id") + ".png"));
		}
		call.json(Call.map("items", items));
	}

	/**
	 * rank_id, page: "size" longest first, "new" newest first, "finish" finished books and "free"
	 * books without VIP chapters, both longest first; an unknown rank has no books.
	 */
	void rankBooks(Call call) throws Exception {
		String order = null;
		for (Map<String, Object> rank : data.list("ranks")) {
			if (Data.num(rank.get("id")) == call.longParam("rank_id", -1)) {
				order = (String) rank.get("order");
			}
		}
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> book : data.books()) {
			if ("size".equals(order) || "new".equals(order) || ("finish".equals(order) && Boolean.TRUE.equals(book.get("finish")))
					|| ("free".equals(order) && !hasVip(book))) {
				books.add(book);
			}
		}
		answer(call, sorted(books, "new".equals(order) ? "create_time" : "size"));
	}

	/** The books with a sub-category of category_id. */
	private List<Map<String, Object>> inCategory(Call call) throws Exception {
		List<?> subs = Collections.emptyList();
		for (Map<String, Object> category : data.list("categories")) {
			if (Data.num(category.get("id")) == call.longParam("category_id", -1)) {
				subs = (List<?>) category.get("items");
			}
		}
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> book : data.books()) {
			if (!Collections.disjoint(subs, (List<?>) book.get("category_ids"))) {
				books.add(book);
			}
		}
		return books;
	}

	private static boolean hasVip(Map<String, Object> book) {
		for (Map<String, Object> chapter : Data.chapters(book)) {
			if (Boolean.TRUE.equals(chapter.get("vip"))) {
				return true;
			}
		}
		return false;
	}

	/** The books by the key, largest first. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<Map<String, Object>> sorted(List<Map<String, Object>> books, final String key) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(books);
		Collections.sort(list, new Comparator<Map<String, Object>>() {
			@Override
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return ((Comparable) b.get(key)).compareTo(a.get(key));
			}
		});
		return list;
	}

	private void answer(Call call, List<Map<String, Object>> books) throws Exception {
		call.json(Call.map("items", page(call, books, PAGE_SIZE)));
	}

	/** Page "page" (from 1) of the books as list items; a page past the end is empty. */
	static List<Object> page(Call call, List<Map<String, Object>> books, int size) throws Exception {
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> book : Data.page(books, call.longParam("page", 1), size)) {
			items.add(Data.bookJson(book, call.host()));
		}
		return items;
	}
}
