/*
 * Shows Book items in a one-column GridAdapter, each row with cover, title, author, date, update
 * badge and download bar. The last item's row is replaced by a freshly inflated more row whose
 * click starts MainActivity. Other rows go through GridAdapter's row and cell reuse into
 * createBookView and bindBookView. BookListProgressListener feeds download percents, through tasks
 * posted to the main handler, into setProgress and removeProgress, which update progressMap and
 * redraw.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.listener.ProgressListener;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.storage.BookReader;
import com.cynovia.reader.ui.BookItemClickHandler;
import com.cynovia.reader.util.CoverImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfListAdapter extends GridAdapter {

    /**
     * Maps a book id (boxed Long) to a percent (Integer). A value below 100 shows the bar;
     * otherwise, or when absent, the bar is hidden.
     */
    private Map progressMap;
    /**
     * Set by the field initializer before the constructor body runs, so it exists when handed to
     * the click handler.
     */
    private ProgressListener progressListener = new BookListProgressListener(this);
    private BookItemClickHandler clickListener;

    @Override
    protected View createItemView(int position, Object itemData) {
        return createBookView(position, (Book)itemData);
    }

    @Override
    protected void bindItemView(View view, int position, Object itemData) {
        bindBookView(view, position, (Book)itemData);
    }

    /**
     * Separate from GridAdapter's private context; FooterClickListener reads it.
     */
    Context context;
    public ShelfListAdapter(Context context, List items) {
        super(context, items, 1);
        progressMap = new HashMap();
        this.context = context;
        clickListener = new BookItemClickHandler(this.context);
        clickListener.setShelfListener(progressListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // With one column, row and item positions match, so this is the last item's row. Example:
        // with 5 items, row 4 is the more row and any footer is row 5.
        if (position == getItemCount() - 1) {
            view = LayoutInflater.from(context).inflate(R.layout.book_list_item_more, null);
            view.setOnClickListener(new FooterClickListener(this));
        } else {
            // The more row has the same view type as item rows, so recycled views of either kind
            // can arrive here. A recycled FrameLayout is dropped so that super builds a fresh row
            // instead of casting it to LinearLayout.
            if (convertView instanceof FrameLayout)
                convertView = null;
            view = super.getView(position, convertView, parent);
        }
        return view;
    }
    
    protected View createBookView(int position, Book book) {
        BookListHolder holder = new BookListHolder(this);
        View view = LayoutInflater.from(context).inflate(R.layout.book_shelf_list_item, null);
        holder.cover = (ImageView)view.findViewById(R.id.cover);
        holder.title = (TextView)view.findViewById(R.id.title);
        holder.author = (TextView)view.findViewById(R.id.author);
        holder.dateText = (TextView)view.findViewById(R.id.date);
        holder.badge = (ImageView)view.findViewById(R.id.badge);
        holder.progressBar = (ProgressBar)view.findViewById(R.id.cache_progressbar);
        holder.progressGroup = view.findViewById(R.id.progress_group);
        view.setTag(holder);
        return view;
    }

    protected void bindBookView(View view, int position, Book book) {
    	BookListHolder tag = (BookListHolder)view.getTag();
        long bookId = book.getId();
        String title = book.getName();
        String coverUrl = book.getCoverUrl();
        // A missing cover, or one ending in noBookPic.jpg, uses a cover drawn with the title.
        // Otherwise the book directory's cover is read on every bind, falling back to the drawn
        // cover when it is null or has zero height.
        if (coverUrl == null || coverUrl.endsWith("noBookPic.jpg")) {
            Bitmap bmp = CoverImageUtil.createCoverWithTitle(context, title);
            tag.cover.setImageBitmap(bmp);
        } else {
            Bitmap cover = new BookReader(AppSettings.getInstance().getBookDir(bookId)).readCover().getBitmap();
            if (cover == null || cover.getHeight() <= 0 || cover.getHeight() <= 0) {
                cover = CoverImageUtil.createCoverWithTitle(context, title);
            }
            tag.cover.setImageBitmap(cover);
        }
        if (book.getUpdateFlag() == 1) {
            tag.badge.setVisibility(View.VISIBLE);
        } else {
            tag.badge.setVisibility(View.GONE);
        }

        // containsKey boxes the id to Long, matching the keys put by setProgress. Example: after
        // setProgress(7, 45) the bar shows 45 of 100; at 100, or after removeProgress(7), it is
        // hidden.
        if (progressMap.containsKey(bookId) && ((Integer)progressMap.get(bookId)) < 100) {
            tag.progressBar.setVisibility(View.VISIBLE);
            tag.progressBar.setMax(100);
            tag.progressBar.setProgress(((Integer)progressMap.get(bookId)));
            tag.progressGroup.setVisibility(View.VISIBLE);
        } else {
            tag.progressBar.setVisibility(View.GONE);
            tag.progressGroup.setVisibility(View.GONE);
        }
        tag.title.setText(title);
        // Author and date text come from string resource templates filled with the book's values.
        String author = String.format(context.getString(R.string.book_list_item_author), book.getAuthor());
        tag.author.setText(author);
        String date = String.format(context.getString(R.string.book_list_item_date, book.getDate()));
        tag.dateText.setText(date);
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(clickListener);
        // The Book goes under its own key, since the default tag holds the BookListHolder.
        view.setTag(R.id.item_bookhandler, book);
    }

    /**
     * Redraws every row; the progress listener calls it from tasks posted to the main handler.
     */
    public void setProgress(long bookId, int progress) {
        progressMap.put(bookId, progress);
        notifyDataSetChanged();
    }

    public void removeProgress(long bookId) {
        progressMap.remove(bookId);
        notifyDataSetChanged();
    }
}
