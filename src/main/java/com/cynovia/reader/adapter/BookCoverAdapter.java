/*
 * Supplies one cover-and-title view per Book in a caller-owned list. Cover size and side margins
 * are computed once in the constructor from the screen's short side, so that three covers share
 * its width. Each inflated view keeps a CoverHolder under the R.id.cover_image tag key and the
 * bound Book as its default tag. Every view shares the one click listener set through
 * setOnItemClickListener, which can read that Book from the clicked view.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.util.DeviceInfo;
import com.cynovia.reader.util.NoCoverChecker;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.List;

public class BookCoverAdapter extends BaseAdapter {

    private List items;
    private int columnWidth;
    private int columnHeight;
    private int margin;
    private Context context;
    private View.OnClickListener clickListener;

    public BookCoverAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        computeLayout();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are never reached for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.book_cover_item, null);
            CoverHolder holder = new CoverHolder(this);
            holder.cover = (WebImageView)convertView.findViewById(R.id.cover_image);
            holder.title = (TextView)convertView.findViewById(R.id.cover_title);
            // The casts assume the cover and title sit directly in a LinearLayout. Sizes are
            // applied only at inflation, since the computed values never change after
            // construction.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.cover.getLayoutParams();
            params.width = columnWidth;
            params.height = columnHeight;
            params.leftMargin = margin;
            params.rightMargin = margin;
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)holder.title.getLayoutParams();
            params2.width = columnWidth;
            // 持有者放在单独的键下, 默认标签留给点击时取书
            convertView.setTag(R.id.cover_image, holder);
        }

        CoverHolder tag = (CoverHolder)convertView.getTag(R.id.cover_image);
        Book book = (Book)getItem(position);
        tag.cover.setDefaultImageResource(R.drawable.cover_landscape);
        if (!NoCoverChecker.isNoCoverPath(book.getCoverUrl()))
            tag.cover.setImageUrl(book.getCoverUrl());
        tag.title.setText(book.getName());
        // Rewritten on every bind so that a recycled view's default tag always names the Book now
        // shown, for the click listener to read.
        convertView.setTag(book);
        convertView.setOnClickListener(clickListener);

        return convertView;
    }

    private void computeLayout() {
        // The local float is the width of one third of the short side and shadows the field.
        // Example: a short side of 1080 gives a 360.0 slot, a cover 273 wide by 389 tall, and
        // margins of 43 on each side.
        float columnWidth = DeviceInfo.getScreenShortSide() / 3.0f;
        this.columnWidth = (int)(columnWidth / 1.314f);
        this.columnHeight = (int)(this.columnWidth * 1.427f);
        margin = (int)((columnWidth - this.columnWidth) / 2.0f);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // Only views bound after this call get the new listener; views already bound keep the old
        // one until rebound.
        this.clickListener = listener;
    }

}
