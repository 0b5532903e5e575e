// Part of the stand-in backend: the chapters after a given one of a shelved book, for the
// update check.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bookshelf: the check for chapters newer than the one a shelved book last saw.
 */
public class ShelfApi implements StubServer.Api {

	private final Data data;

	public ShelfApi(Data data) {
		this.data = data;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/chapter_pages", this::chapterPages);
	}

	/**
	 * {"items":[{"id","name","vip"}]}: chapters of book_id with an id above chapter_id (absent or
	 * -1: all); an unknown book gives no items.
	 */
	void chapterPages(Call call) throws Exception {
		Map<String, Object> book = data.book(call.longParam("book_id", Long.MIN_VALUE));
		long after = call.longParam("chapter_id", -1);
		List<Object> items = new ArrayList<Object>();
		if (book != null) {
			for (Map<String, Object> ch : Data.chapters(book)) {
				long id = Data.num(ch.get("id"));
				if (id > after) {
					items.add(Call.map("id", id, "name", ch.get("name"),
							"vip", Boolean.TRUE.equals(ch.get("vip"))));
				}
			}
		}
		call.json(Call.map("items", items));
	}
}
