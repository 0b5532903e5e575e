package com.cynovia.reader.engine;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.util.UiUtil;

/**
 * Shows one chapter's title and text in a vertical scroll, with a control below the text that
 * asks for the next chapter.
 */
public class ReaderView extends ScrollView {

	NextChapterListener nextChapterListener;

	private LinearLayout content;
	private TextView titleView;
	private TextView textView;
	private Button nextButton;

	public ReaderView(Context context) {
		super(context);
		int padding = UiUtil.dpToPx(16);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(padding, padding, padding, padding);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView = new TextView(context);
		textView.setPadding(0, padding, 0, padding);
		nextButton = new Button(context);
		nextButton.setText(R.string.next_chapter);
		nextButton.setOnClickListener(new NextChapterClickListener(this));
		content.addView(titleView);
		content.addView(textView);
		content.addView(nextButton);
		addView(content);
		showPlaceholder();
	}

	public void setRequestNextChapterListener(NextChapterListener listener) {
		this.nextChapterListener = listener;
	}

	public boolean isAtTop() {
		return getScrollY() <= 0;
	}

	public boolean isAtBottom() {
		return getScrollY() + getHeight() >= content.getHeight();
	}

	/**
	 * Jumps by the distance; the scroll stops at the ends of the text.
	 */
	public void scrollPageBy(int dx, int dy) {
		scrollBy(dx, dy);
	}

	/**
	 * Shows the chapter from its top; the last chapter has no next-chapter control.
	 */
	public void setText(Chapter chapter, boolean isLast) {
		titleView.setText(chapter.getTitle());
		textView.setText(chapter.getContent());
		nextButton.setVisibility(isLast ? View.GONE : View.VISIBLE);
		scrollTo(0, 0);
	}

	public void setTextSize(float size) {
		titleView.setTextSize(size + 2);
		textView.setTextSize(size);
	}

	public void setTextColor(int color) {
		titleView.setTextColor(color);
		textView.setTextColor(color);
	}

	/**
	 * Empties the view until the next chapter's text arrives.
	 */
	public void showPlaceholder() {
		titleView.setText("");
		textView.setText("");
		nextButton.setVisibility(View.GONE);
		scrollTo(0, 0);
	}

	/**
	 * True while a chapter's text is shown.
	 */
	public boolean isOpen() {
		return !TextUtils.isEmpty(textView.getText());
	}
}
