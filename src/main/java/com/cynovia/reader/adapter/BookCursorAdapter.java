/*
 * Binds each cursor row to an inflated cover view. A cover drawn with the title is set as the
 * default image, the stored cover path is loaded unless NoCoverChecker flags it, and the row's
 * long from column 1 is kept under the R.id.item_bookhandler tag key. One ScaleImageHandler
 * instance serves every row.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.cynovia.reader.R;
import com.cynovia.reader.util.CoverImageUtil;
import com.cynovia.reader.util.NoCoverChecker;
import com.cynovia.reader.webimageview.ImageHandler;
import com.cynovia.reader.webimageview.WebImageView;

public class BookCursorAdapter extends CursorAdapter {

    private ImageHandler imageHandler;

	Context context;

	public BookCursorAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
        this.imageHandler = new ScaleImageHandler(this);
		this.context = context;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.book_cursor_item,
				null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Fixed column indexes: the query must return the long at 1, the title at 2 and the cover
		// path at 6.
		long bookId = cursor.getLong(1);
		String title = cursor.getString(2);
		String coverPath = cursor.getString(6);
		WebImageView cover = (WebImageView) view.findViewById(R.id.cover);
        cover.setImageHandler(imageHandler);
        // 缺省封面文字
        cover.setDefaultImageBitmap(CoverImageUtil.createCoverWithTitle(context, title));
        if (!NoCoverChecker.isNoCoverPath(coverPath))
            cover.setImageUrl(coverPath);
		view.setTag(R.id.item_bookhandler, (Long) bookId);
	}

}
