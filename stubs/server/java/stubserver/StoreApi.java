// Part of the stand-in backend: the store's home lists, recommend and ranking pages.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The store tab: top lists (banners), the home page's hot, strong and selling lists, and the
 * recommend and ranking pages. Lists name books by id in data/store.json; selling and ranking are
 * computed from the books.
 */
public class StoreApi implements StubServer.Api {

	/** Books on one page of the recommend and ranking lists. */
	static final int PAGE = 4;

	private final Data data;

	public StoreApi(Data data) {
		this.data = data;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/top_list", this::topList);
		server.post("api/hot_list", this::hotList);
		server.post("api/recommend", this::recommend);
		server.post("api/ranking", this::ranking);
	}

	/** The entry of data/store.json with this name. */
	@SuppressWarnings("unchecked")
	private <T> T list(String name) {
		return (T) ((Map<String, Object>) data.file("store")).get(name);
	}

	private List<Object> ids(String name) {
		return list(name);
	}

	private List<Map<String, Object>> books(List<Object> ids) {
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
		for (Object id : ids) {
			books.add(data.book(Data.num(id)));
		}
		return books;
	}

	private static List<Object> json(List<Map<String, Object>> books, String host) {
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> book : books) {
			items.add(Data.bookJson(book, host));
		}
		return items;
	}

	/** {"items":[{"book_id","cover"}]} of top list type (1 home, 2 recommend, 3 ranking); the cover is banner-shaped. */
	void topList(Call call) throws Exception {
		Map<String, List<Object>> lists = list("top");
		List<Object> ids = lists.get(String.valueOf(call.longParam("type", 0)));
		List<Object> items = new ArrayList<Object>();
		for (Object id : ids == null ? Collections.emptyList() : ids) {
			items.add(Call.map("book_id", id, "cover", "http://" + call.host() + "/images/cover" + id + ".png?w=240&h=100"));
		}
		call.json(Call.map("items", items));
	}

	/** {"hot","strong","selling"}: book lists; selling is every book, the newest first. */
	void hotList(Call call) throws Exception {
		call.json(Call.map("hot", json(books(ids("hot")), call.host()), "strong", json(books(ids("strong")), call.host()),
				"selling", json(sortedBy("create_time"), call.host())));
	}

	void recommend(Call call) throws Exception {
		call.json(Call.map("items", json(Data.page(books(ids("recommend")), call.longParam("page", 1), PAGE), call.host())));
	}

	/** The ranking: every book, the longest first. */
	void ranking(Call call) throws Exception {
		call.json(Call.map("items", json(Data.page(sortedBy("size"), call.longParam("page", 1), PAGE), call.host())));
	}

	/** Every book, the greatest value of the key first. */
	private List<Map<String, Object>> sortedBy(final String key) {
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>(data.books());
		Collections.sort(books, new Comparator<Map<String, Object>>() {
			@Override
			@SuppressWarnings("unchecked")
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return ((Comparable<Object>) b.get(key)).compareTo(a.get(key));
			}
		});
		return books;
	}
}
