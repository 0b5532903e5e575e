package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Book;

import java.util.List;

/**
 * A list of books on the home page, one name a line. Each entry carries its Book as tag, and a
 * click on it goes to the listener set on this view.
 */
public class TagListView extends LinearLayout {
    private OnClickListener tagClickListener;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        tagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }

    public void setHotList(List books) {
        setBooks(books);
    }

    public void setStrongList(List books) {
        setBooks(books);
    }

    public void setSellingList(List books) {
        setBooks(books);
    }

    private void setBooks(List books) {
        removeAllViews();
        for (Object item : books) {
            Book book = (Book) item;
            TextView entry = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.hot_item, this, false);
            entry.setText(book.getName());
            entry.setTag(book);
            entry.setOnClickListener(tagClickListener);
            addView(entry);
        }
    }
}
