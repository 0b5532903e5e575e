// Part of the stand-in backend: a book's detail, its chapter list and its comments.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One book: its detail, its chapters page by page, a chapter's text, and its comments, which are
 * kept in memory per book (starting from data/comments.json).
 */
public class BookApi implements StubServer.Api {

	/** Chapters on one page of a book's chapter list. */
	static final int CHAPTER_PAGE = 3;

	private final Data data;
	private final UserApi users;
	private final Map<Long, List<Map<String, Object>>> comments = new LinkedHashMap<Long, List<Map<String, Object>>>();

	public BookApi(Data data, UserApi users) {
		this.data = data;
		this.users = users;
		for (Map<String, Object> c : data.list("comments")) {
			comments(Data.num(c.get("book_id"))).add(0, new LinkedHashMap<String, Object>(c));
		}
	}

	@Override
	public void register(StubServer server) {
		server.post("api/book_detail", this::detail);
		server.post("api/chapters", this::chapters);
		server.post("api/comments", this::listComments);
		server.post("api/comment", this::postComment);
	}

	/** The book of parameter book_id; null after answering 404 when there is none. */
	private Map<String, Object> book(Call call) throws Exception {
		Map<String, Object> book = data.book(call.longParam("book_id", Long.MIN_VALUE));
		if (book == null) {
			call.error(404, "no such book");
		}
		return book;
	}

	void detail(Call call) throws Exception {
		Map<String, Object> book = book(call);
		if (book != null) {
			call.json(Data.bookJson(book, call.host()));
		}
	}

	/** {"items":[{"id","name","vip"}]}: page (from 1) of the book's chapters. */
	void chapters(Call call) throws Exception {
		Map<String, Object> book = book(call);
		if (book != null) {
			List<Object> items = new ArrayList<Object>();
			for (Map<String, Object> ch : Data.page(Data.chapters(book), call.longParam("page", 1), CHAPTER_PAGE)) {
				items.add(Call.map("id", ch.get("id"), "name", ch.get("name"), "vip", ch.get("vip")));
			}
			call.json(Call.map("items", items));
		}
	}

	private synchronized List<Map<String, Object>> comments(long bookId) {
		if (!comments.containsKey(bookId)) {
			comments.put(bookId, new ArrayList<Map<String, Object>>());
		}
		return comments.get(bookId);
	}

	/** {"items":[{"book_id","user","avatar","date","content"}]}, newest first. */
	void listComments(Call call) throws Exception {
		long bookId = call.longParam("book_id", -1);
		List<Object> items = new ArrayList<Object>();
		synchronized (this) {
			for (Map<String, Object> c : comments(bookId)) {
				Map<String, Object> user = users.user(Data.num(c.get("user_id")));
				items.add(Call.map("book_id", bookId, "user", user == null ? "" : user.get("name"),
						"avatar", "http://" + call.host() + "/images/avatar" + c.get("user_id") + ".png",
						"date", c.get("date"), "content", c.get("content")));
			}
		}
		call.json(Call.map("items", items));
	}

	/** {"code":1} when a known user posts a non-empty comment on a known book, else {"code":0,"message"}. */
	void postComment(Call call) throws Exception {
		long userId = call.longParam("user_id", 0);
		String content = call.param("content");
		if (data.book(call.longParam("book_id", -1)) == null || users.user(userId) == null || content == null
				|| content.trim().isEmpty()) {
			call.json(Call.map("code", 0, "message", "评论失败"));
			return;
		}
		String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		synchronized (this) {
			comments(call.longParam("book_id", -1)).add(0, Call.map("user_id", userId, "date", date, "content", content));
		}
		call.json(Call.map("code", 1));
	}
}
