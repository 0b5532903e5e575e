/*
 * Shows Book items three to a row through GridAdapter, creating each cell with a BookHolder as its
 * default tag and binding cover, title, update badge and download bar from the Book. The last list
 * entry is drawn as a blank cell that starts MainActivity when clicked. BookProgressListener turns
 * download callbacks into tasks on the main handler that call setProgress and removeProgress,
 * which update progressMap and redraw. Book cells share one BookItemClickHandler for click and
 * long click.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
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

public class BookGridAdapter extends GridAdapter {

    /**
     * Created in the field initializer, which runs before the constructor body, so it is ready
     * when handed to the click handler.
     */
    private ProgressListener progressListener = new BookProgressListener(this);
    private BookItemClickHandler clickListener;
    /**
     * Maps a book id (boxed Long) to a download percent (Integer). A value below 100 shows the
     * bar; 100 or more, or no entry, hides it.
     */
    private Map progressMap;

    @Override
    protected View createItemView(int position, Object itemData) {
        return createBookView(position, (Book)itemData);
    }

    @Override
    protected void bindItemView(View view, int position, Object itemData) {
        bindBookView(view, position, (Book)itemData);
    }

    /**
     * Separate from GridAdapter's private context; BookGridClickListener reads it.
     */
    Context context;
    public BookGridAdapter(Context context, List items) {
        super(context, items, 3);
        this.context = context;
        clickListener = new BookItemClickHandler(this.context);
        clickListener.setShelfListener(progressListener);
        progressMap = new HashMap();
    }

    protected View createBookView(int position, Book book) {
        BookHolder holder = new BookHolder(this);
        View view = LayoutInflater.from(context).inflate(R.layout.book_grid_item, null);
        holder.cover = (ImageView)view.findViewById(R.id.cover);
        holder.title = (TextView)view.findViewById(R.id.title);
        holder.badge = (ImageView)view.findViewById(R.id.badge);
        holder.progressBar = (ProgressBar)view.findViewById(R.id.cache_progressbar);
        holder.progressGroup = view.findViewById(R.id.progress_group);
        view.setTag(holder);
        return view;
    }

    protected void bindBookView(View view, int position, Book book) {
        BookHolder tag = (BookHolder)view.getTag();
        // Position is the item index passed by GridAdapter.fillRow, so the last entry of the list
        // is never shown as a book: its cell is blanked and opens MainActivity instead. Every part
        // is reset because the view may be recycled from a book cell.
        if (position == getItemCount() - 1) {
            tag.title.setText("");
            tag.cover.setImageBitmap(null);
            tag.badge.setVisibility(View.GONE);
            tag.progressBar.setVisibility(View.GONE);
            tag.progressGroup.setVisibility(View.GONE);
            view.setOnClickListener(new BookGridClickListener(this));
        } else {
            long bookId = book.getId();
            String title = book.getName();
            String coverUrl = book.getCoverUrl();
            // A missing cover, or one ending in noBookPic.jpg, skips the disk read and uses a
            // cover drawn with the title.
            if (coverUrl == null || coverUrl.endsWith("noBookPic.jpg")) {
                Bitmap bmp = CoverImageUtil.createCoverWithTitle(context, title);
                tag.cover.setImageBitmap(bmp);
            } else {
                // Otherwise the cover is read from the book's directory on every bind; a null or
                // zero-height bitmap falls back to the drawn cover.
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

            // containsKey boxes the id to Long, matching the keys put by setProgress. Example:
            // after setProgress(42, 60) the bar shows 60 of 100; setProgress(42, 100) or
            // removeProgress(42) hides it.
            if (progressMap.containsKey(bookId) && ((Integer)progressMap.get(bookId)) < 100) {
                tag.progressBar.setVisibility(View.VISIBLE);
                tag.progressGroup.setVisibility(View.VISIBLE);
                tag.progressBar.setMax(100);
                tag.progressBar.setProgress((Integer)progressMap.get(bookId));
            } else {
                tag.progressBar.setVisibility(View.GONE);
                tag.progressGroup.setVisibility(View.GONE);
            }
            tag.title.setText(title);
            view.setOnClickListener(clickListener);
            view.setOnLongClickListener(clickListener);
            // The Book goes under its own key because the default tag holds the BookHolder.
            view.setTag(R.id.item_bookhandler, book);
        }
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
