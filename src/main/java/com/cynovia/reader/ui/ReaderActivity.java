package com.cynovia.reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.ChapterSelectAdapter;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.data.ReadRecordDao;
import com.cynovia.reader.dialog.Direction;
import com.cynovia.reader.dialog.PageMode;
import com.cynovia.reader.dialog.ReaderMenuDialog;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.engine.PageController;
import com.cynovia.reader.engine.ReaderEngine;
import com.cynovia.reader.engine.ReaderSettings;
import com.cynovia.reader.engine.ScrollPageController;
import com.cynovia.reader.engine.SlidePageController;
import com.cynovia.reader.engine.Theme;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.ReadRecord;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.task.IdModelLoader;
import com.cynovia.reader.task.KeyedModelLoader;
import com.cynovia.reader.task.ModelLoader;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.view.ChapterBatchDialog;
import com.cynovia.reader.view.ReaderTapListener;

/**
 * The reading screen: a book's chapters in paging or scrolling mode, the table of contents in a
 * drawer, and the reader menu on a tap in the middle of the page. A downloaded book is read from
 * its files, any other from the server.
 */
public class ReaderActivity extends BaseReaderActivity {
	private static final String EXTRA_BOOK_ID = "book_id";
	private static final String EXTRA_CHAPTER_ID = "chapter_id";
	private static final int LOGIN_PAGE = 5;

	ReaderEngine readerEngine;
	OfflineBook book;
	View loadingView;
	View errorView;
	View noMoreView;
	ListView chapterListView;
	ChapterSelectAdapter chapterAdapter;
	ReadRecordDao readRecordRepository;
	DrawerLayout drawer;

	private ViewGroup pageArea;
	private PageController pageController;
	private ReaderMenuDialog menuDialog;
	private ReaderTapListener tapListener;
	private GestureDetector gestureDetector;

	/**
	 * Opens the book at the chapter of its read record, or at its first chapter when it has none.
	 */
	public static void open(Context context, long bookId) {
		ReadRecord record = new ReadRecordDao().getRecord(bookId);
		open(context, bookId, record == null ? 0 : record.getChapterId());
	}

	/**
	 * Opens the book at the chapter with this id; 0 opens the first chapter.
	 */
	public static void open(Context context, long bookId, long chapterId) {
		Intent intent = new Intent(context, ReaderActivity.class).putExtra(EXTRA_BOOK_ID, bookId)
				.putExtra(EXTRA_CHAPTER_ID, chapterId);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Brings the reading screen back to the front, as after logging in to buy a chapter.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, ReaderActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	static void applyBook(ReaderActivity activity, OfflineBook book) {
		activity.book = book;
		activity.readerEngine.setBook(book);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drawer = (DrawerLayout) getLayoutInflater().inflate(R.layout.reader_layout, null);
		setContentView(drawer);
		pageArea = (ViewGroup) findViewById(R.id.reader_content);
		loadingView = findViewById(R.id.loading_view);
		errorView = findViewById(R.id.error_view);
		noMoreView = findViewById(R.id.empty_view);
		chapterListView = (ListView) findViewById(R.id.toc_list);
		chapterAdapter = new ChapterSelectAdapter(this);
		chapterListView.setAdapter(chapterAdapter);
		chapterListView.setOnItemClickListener(new ChapterItemClickListener(this));
		readRecordRepository = new ReadRecordDao();
		readerEngine = new ReaderEngine(new ReaderEngineListener(this), new ReaderDataListener(this));
		menuDialog = new ReaderMenuDialog(this);
		tapListener = new ReaderTouchListener(this);
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				onPageTap(e);
				return false;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				onPageSwipe(velocityX, velocityY);
				return false;
			}
		});

		AppSettings settings = AppSettings.getInstance();
		applyTheme(settings.getThemeName());
		setBrightness(settings.getBrightness());
		showPageMode(PageMode.valueOf(settings.getPageMode()));

		long bookId = getIntent().getLongExtra(EXTRA_BOOK_ID, 0);
		ReaderLoadListener loadListener = new ReaderLoadListener(this, getIntent().getLongExtra(EXTRA_CHAPTER_ID, 0));
		String path = new BookStore().getBookPath(bookId);
		ModelLoader loader = path != null ? new KeyedModelLoader(path, loadListener) : new IdModelLoader(bookId,
				loadListener);
		TaskExecutor.execute(loader, new Void[0]);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (book != null && AppEngine.getInstance().isLoggedIn()) {
			TaskExecutor.execute(new ProgressSaveTask(book.getChapter(readerEngine.getCurrentChapterIndex()).getId(),
					book.getId()), new Void[0]);
		}
	}

	@Override
	protected void onDestroy() {
		pageController.release();
		menuDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * A tap in the middle third of the page, with the contents closed, opens or closes the menu.
	 */
	private void onPageTap(MotionEvent e) {
		int width = pageArea.getWidth();
		int height = pageArea.getHeight();
		if (!drawer.isDrawerOpen(chapterListView) && e.getX() > width / 3 && e.getX() < width * 2 / 3
				&& e.getY() > height / 3 && e.getY() < height * 2 / 3) {
			tapListener.onReaderTap();
		}
	}

	/**
	 * In paging mode, with the contents closed, a swipe along the chosen direction turns a page as
	 * goNext and goPrevious do: left or up to the next, right or down to the previous.
	 */
	private void onPageSwipe(float velocityX, float velocityY) {
		boolean vertical = Direction.valueOf(AppSettings.getInstance().getDirection()) == Direction.Vertical;
		float along = vertical ? velocityY : velocityX;
		if (pageController instanceof SlidePageController && !drawer.isDrawerVisible(chapterListView)
				&& Math.abs(along) > Math.abs(vertical ? velocityX : velocityY)) {
			if (along < 0) {
				goNext();
			} else {
				goPrevious();
			}
		}
	}

	void toggleReaderOptions() {
		if (menuDialog.isShowing()) {
			menuDialog.dismiss();
		} else {
			menuDialog.show();
		}
	}

	/**
	 * With volume-key paging on, the volume keys turn pages and the menu key toggles the menu.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (AppSettings.getInstance().isVolumeKeyPaging() && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_MENU)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (AppSettings.getInstance().isVolumeKeyPaging()) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				handleVolumeDownKey();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				handleVolumeUpKey();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MENU) {
				toggleReaderOptions();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Volume down turns to the next page, or to the previous one when that key is set to page
	 * up.
	 */
	public void handleVolumeDownKey() {
		if (AppSettings.getInstance().isVolumeDownPaging()) {
			goNext();
		} else {
			goPrevious();
		}
	}

	public void handleVolumeUpKey() {
		if (AppSettings.getInstance().isVolumeDownPaging()) {
			goPrevious();
		} else {
			goNext();
		}
	}

	public String getBookTitle() {
		return book == null ? "" : book.getMetadata().getName();
	}

	/**
	 * Opens the table of contents.
	 */
	public void openMenu() {
		drawer.openDrawer(chapterListView);
	}

	public void goNext() {
		pageController.nextPage();
	}

	public void goPrevious() {
		pageController.previousPage();
	}

	public void increaseProgress() {
		pageController.nextChapter();
	}

	public void decreaseProgress() {
		pageController.previousChapter();
	}

	/**
	 * Progress counts chapters: the value is the index of the chapter to open.
	 */
	public void seekTo(int progress) {
		readerEngine.openChapter(progress);
	}

	public int getReadingProgress() {
		return readerEngine.getCurrentChapterIndex();
	}

	public int getMaxProgress() {
		return book == null ? 0 : book.getChapters().getCount() - 1;
	}

	public String getProgressLabel(int progress) {
		return book == null ? "" : book.getChapter(progress).getName();
	}

	/**
	 * Keeps the theme and gives its colours to the pages and the contents.
	 */
	public void applyTheme(String themeName) {
		AppSettings.getInstance().setThemeName(themeName);
		Theme theme = Theme.getTheme(themeName);
		ReaderSettings settings = ReaderSettings.getInstance();
		settings.setBackground(theme.getPageBackground());
		settings.setTextColor(theme.getTextColor());
		chapterListView.setBackgroundDrawable(theme.getBackground());
		chapterAdapter.setNormalColor(theme.getColorStates());
	}

	@Override
	public void setBrightness(int value) {
		super.setBrightness(value);
		AppSettings.getInstance().setBrightness(value);
	}

	public void setPageMode(PageMode mode) {
		AppSettings.getInstance().setPageMode(mode.name());
		showPageMode(mode);
	}

	/**
	 * Puts the controller of the mode in place of the old one, at the same chapter.
	 */
	private void showPageMode(PageMode mode) {
		int index = 0;
		if (pageController != null) {
			index = readerEngine.getCurrentChapterIndex();
			pageController.release();
			pageArea.removeView(pageController.getView());
		}
		pageController = mode == PageMode.Paging ? new SlidePageController(this) : new ScrollPageController(this);
		pageArea.addView(pageController.getView(), 0);
		readerEngine.setPageController(pageController);
		if (book != null) {
			readerEngine.openChapter(index);
		}
	}

	public void setDirection(Direction direction) {
		AppSettings.getInstance().setDirection(direction.name());
	}

	public void setVolumeKeyPaging(boolean paging) {
		AppSettings.getInstance().setVolumeKeyPaging(paging);
	}

	public void setVolumeDownPaging(boolean paging) {
		AppSettings.getInstance().setVolumeDownPaging(paging);
	}

	/**
	 * Offers the current chapter and the others not bought yet; without a user the login page
	 * opens instead.
	 */
	void showChapterBatchDialog() {
		loadingView.setVisibility(View.GONE);
		if (!AppEngine.getInstance().isLoggedIn()) {
			MainActivity.openPage(this, LOGIN_PAGE);
			return;
		}
		ChapterBatchDialog dialog = new ChapterBatchDialog(this, book.getId(),
				book.getChapter(readerEngine.getCurrentChapterIndex()).getId());
		dialog.setCallback(new ChapterBatchListener(this));
		dialog.show();
	}

	/**
	 * Shows the current chapter's text, which the book holds by now.
	 */
	void showChapter() {
		pageController.showChapter(book.getPage(readerEngine.getCurrentChapterIndex()));
	}
}
