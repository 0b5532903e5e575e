// Part of the stand-in backend: hot words, suggestions and search results.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Search: hot words, suggestions while typing, and books whose name or author holds the keyword,
 * 30 a page from page 1.
 */
public class SearchApi implements StubServer.Api {

	private final Data data;

	public SearchApi(Data data) {
		this.data = data;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/hot_words", this::hotWords);
		server.post("api/suggest", this::suggest);
		server.post("api/search", this::search);
	}

	/** count (40 by default): the book names, longest book first, then their authors, each once. */
	void hotWords(Call call) throws Exception {
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>(data.books());
		Collections.sort(books, new Comparator<Map<String, Object>>() {
			@Override
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return Long.compare(Data.num(b.get("size")), Data.num(a.get("size")));
			}
		});
		Set<Object> words = new LinkedHashSet<Object>();
		for (Map<String, Object> book : books) {
			words.add(book.get("name"));
		}
		for (Map<String, Object> book : books) {
			words.add(book.get("author_name"));
		}
		List<Object> list = new ArrayList<Object>(words);
		call.json(Call.map("items", list.subList(0, (int) Math.min(list.size(), call.longParam("count", 40)))));
	}

	/** keyword: at most 10 names and authors that hold it, each once. */
	void suggest(Call call) throws Exception {
		Set<Object> words = new LinkedHashSet<Object>();
		for (Map<String, Object> book : matches(call)) {
			for (String key : new String[] { "name", "author_name" }) {
				if (words.size() < 10 && holds(book.get(key), call.param("keyword"))) {
					words.add(book.get(key));
				}
			}
		}
		call.json(Call.map("items", new ArrayList<Object>(words)));
	}

	/** keyword, page: the matching books in id order. */
	void search(Call call) throws Exception {
		call.json(Call.map("items", BrowseApi.page(call, matches(call), 30)));
	}

	/** The books whose name or author holds the keyword; an empty keyword matches none. */
	private List<Map<String, Object>> matches(Call call) throws Exception {
		String keyword = call.param("keyword");
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> book : data.books()) {
			if (holds(book.get("name"), keyword) || holds(book.get("author_name"), keyword)) {
				books.add(book);
			}
		}
		return books;
	}

	private static boolean holds(Object text, String keyword) {
		return keyword != null && !keyword.trim().isEmpty() && text != null
				&& text.toString().toLowerCase().contains(keyword.trim().toLowerCase());
	}
}
