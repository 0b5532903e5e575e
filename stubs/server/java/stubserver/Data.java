// Part of the stand-in backend: reads its data files (data/*.json) and looks up books.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON files of the data folder (each loaded once) and looks up books.
 */
public class Data {

	private final File dir;
	private final Map<String, Object> cache = new HashMap<String, Object>();

	public Data(File dir) {
		this.dir = dir;
	}

	/** The folder from system property stubserver.data, else stubs/server/data. */
	public static File defaultDir() {
		return new File(System.getProperty("stubserver.data", "stubs/server/data"));
	}

	/** The parsed content of data/<name>.json. */
	public synchronized Object file(String name) {
		if (!cache.containsKey(name)) {
			File f = new File(dir, name + ".json");
			try {
				cache.put(name, Json.parse(new String(Files.readAllBytes(f.toPath()), "UTF-8")));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + f.getAbsolutePath(), e);
			}
		}
		return cache.get(name);
	}

	/** data/<name>.json, which holds an array of objects. */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> list(String name) {
		return Collections.unmodifiableList((List<Map<String, Object>>) file(name));
	}

	/** The books of books.json, then those of series.json. */
	public List<Map<String, Object>> books() {
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>(list("books"));
		books.addAll(list("series"));
		return Collections.unmodifiableList(books);
	}

	/** The book with this id, or null. */
	public Map<String, Object> book(long id) {
		for (Map<String, Object> book : books()) {
			if (num(book.get("id")) == id) {
				return book;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> chapters(Map<String, Object> book) {
		return (List<Map<String, Object>>) book.get("chapters");
	}

	/** A JSON number as long; -1 for anything else. */
	public static long num(Object value) {
		return value instanceof Number ? ((Number) value).longValue() : -1;
	}

	/**
	 * A book as the app's lists and detail read it, its cover a picture of this server.
	 */
	public static Map<String, Object> bookJson(Map<String, Object> book, String host) {
		long id = num(book.get("id"));
		return Call.map("id", id, "name", book.get("name"), "cover", "http://" + host + "/images/cover" + id + ".png",
				"author_name", book.get("author_name"), "size", book.get("size"),
				"create_time", book.get("create_time"), "finish", book.get("finish"),
				"description", book.get("description"));
	}

	/** Page number page (from 1) of the list, size items a page; empty past the end. */
	public static <T> List<T> page(List<T> list, long page, int size) {
		long from = Math.max(0, (page - 1) * size);
		if (from >= list.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
	}
}
