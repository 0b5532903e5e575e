// Stand-in for the FBReader page widget: a plain text view that shows its book model one screen
// at a time, with the reader's colours and text size.
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.text.StaticLayout;
import android.widget.TextView;

import com.cynovia.reader.engine.ChapterEdge;
import com.cynovia.reader.engine.ReaderSettings;

import org.geometerplus.fbreader.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the model's title and text, split into screens as tall as the widget; d()/e() and
 * c()/f() test and turn to the next and the previous screen.
 */
public class ZLAndroidWidget extends TextView {

	private d model;
	private ChapterEdge edge;
	private String text = "";
	/** The offset in the text where each screen starts. */
	private List<Integer> pageStarts = new ArrayList<Integer>();
	private int page;

	public ZLAndroidWidget(Context context) {
		super(context);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		h();
	}

	/** Marks the widget as holding the book's first or last chapter. */
	public void setIndicator(ChapterEdge edge) {
		this.edge = edge;
	}

	/** Shows the model from its first screen. */
	public void a(d model) {
		this.model = model;
		text = model.getTitle() + "\n\n" + model.getText();
		page = 0;
		paginate();
	}

	/** True while no model is shown. */
	public boolean g() {
		return model == null;
	}

	/** Has a next screen. */
	public boolean d() {
		return page < pageStarts.size() - 1;
	}

	/** Turns to the next screen. */
	public void e() {
		if (d()) {
			page++;
			showPage();
		}
	}

	/** Has a previous screen. */
	public boolean c() {
		return page > 0;
	}

	/** Turns to the previous screen. */
	public void f() {
		if (c()) {
			page--;
			showPage();
		}
	}

	/** Takes the reader's current colours and text size and splits the text again. */
	public void h() {
		ReaderSettings settings = ReaderSettings.getInstance();
		setBackgroundDrawable(settings.getBackground());
		setTextColor(settings.getTextColor());
		setTextSize(settings.getTextSize());
		paginate();
	}

	/** Draws the widget again. */
	public void b() {
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		paginate();
	}

	/**
	 * Before the widget has a size the whole text is one screen. A screen ends with the last line
	 * that fits; the screen that holds the old start stays shown.
	 */
	private void paginate() {
		int offset = pageStarts.isEmpty() ? 0 : pageStarts.get(page);
		pageStarts.clear();
		pageStarts.add(0);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (width > 0 && height > 0) {
			// Lines as tall as the view draws them, fallback fonts' spacing included.
			StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
					.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
					.setIncludePad(getIncludeFontPadding()).setUseLineSpacingFromFallbacks(isFallbackLineSpacing())
					.build();
			int top = 0;
			for (int line = 0; line < layout.getLineCount(); line++) {
				if (layout.getLineBottom(line) - top > height && layout.getLineTop(line) > top) {
					top = layout.getLineTop(line);
					pageStarts.add(layout.getLineStart(line));
				}
			}
		}
		page = 0;
		while (page < pageStarts.size() - 1 && pageStarts.get(page + 1) <= offset) {
			page++;
		}
		showPage();
	}

	private void showPage() {
		int end = page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : text.length();
		setText(text.substring(pageStarts.get(page), end));
	}
}
