package com.cynovia.reader.download;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.listener.ProgressListener;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.CoverImage;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.settings.AppSettings;

import org.geometerplus.zlibrary.a.k.b;
import org.geometerplus.zlibrary.a.k.c;

import java.io.File;

/**
 * Fetches a book's detail, table of contents, the text of each chapter the user may read (a VIP
 * chapter once bought) and its cover, then stores them with BookStore: files plus the provider's
 * row. Any failure stores nothing.
 */
class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
	private final long bookId;
	private final ProgressListener listener;

	DownloadTask(long bookId, ProgressListener listener) {
		this.bookId = bookId;
		this.listener = listener;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		BookRepository repository = new BookRepository();
		try {
			BookDetail detail = repository.getBookDetail(bookId);
			TableOfContents toc = repository.getChapterList(bookId);
			ChapterList pages = new ChapterList();
			// The last step, storing, is one more than the chapters, so 100 comes only when stored.
			int steps = toc.getCount() + 1;
			for (int i = 0; i < toc.getCount(); i++) {
				pages.addChapter(repository.getChapter(bookId, toc.get(i).getId(), AppEngine.getInstance().getUserId()));
				publishProgress(100 * (i + 1) / steps);
			}
			OfflineBook book = new OfflineBook();
			book.setId(bookId);
			book.setMetadata(detail);
			book.setChapters(toc);
			book.setPages(pages);
			book.setCoverImage(loadCover(detail.getCover()));
			new BookStore().saveBook(book);
			return true;
		} catch (b e) {
			e.printStackTrace();
			return false;
		}
	}

	private CoverImage loadCover(String url) throws b {
		File file = new File(AppSettings.getInstance().getBookDir(bookId), "resource/cover");
		c.a().a(url, file);
		CoverImage cover = new CoverImage();
		cover.setBitmap(BitmapFactory.decodeFile(file.getPath()));
		return cover;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		listener.onProgressUpdated(bookId, values[0]);
	}

	@Override
	protected void onPostExecute(Boolean stored) {
		if (stored) {
			listener.onProgressUpdated(bookId, 100);
			listener.onProgressDone(bookId);
		} else {
			listener.onProgressRemoved(bookId);
		}
	}
}
