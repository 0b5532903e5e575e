/*
 * Builds an OfflineBook for an id by fetching its detail and its table of contents. The table is
 * looked up first in TocCache with -1 as the extra argument. The method returns null if either
 * part is missing.
 */
package com.cynovia.reader.task;

import com.cynovia.reader.cache.TocCache;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.network.BookRepository;

/**
 * Load book metadata (without pagination) and chapters in one task.
 * 
 */
public class IdModelLoader extends ModelLoader {

	public IdModelLoader(long idOrKey, LoadListener listener) {
		super(idOrKey, listener);
	}

	@Override
	protected OfflineBook loadModel() {
		long id = getId();

		OfflineBook book = new OfflineBook();

		BookRepository repo = new BookRepository();
		BookDetail metadata = null;
		try {
			metadata = repo.getBookDetail(id);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
		}
		// A thrown b leaves metadata null, so the whole load returns null.
		if (metadata == null) {
			book = null;
		} else {
			book.setId(id);
			book.setMetadata(metadata);

			book.setCoverImage(metadata.getCoverImage());

			// Set chapters, from the cache or else from the repository
			TableOfContents chapters = TocCache.getInstance().get(id, -1);
			if (chapters == null) {
				try {
					chapters = repo.getChapterList(id);
				} catch (org.geometerplus.zlibrary.a.k.b e) {
				}
				// Runs on every cache miss, storing the fetched result even when the fetch failed
				// and left it null.
				TocCache.getInstance().put(id, chapters, -1);
			}
			if (chapters == null) {
				// A book needs both detail and chapters. Without chapters, the partly filled
				// object is discarded.
				book = null;
			} else {
				book.setChapters(chapters);

				// Empty pages
				book.setPages(new ChapterList());
			}
		}
		return book;
	}
}
