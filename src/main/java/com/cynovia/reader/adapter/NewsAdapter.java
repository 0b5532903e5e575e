package com.cynovia.reader.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Book2;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.ArrayList;

/**
 * Single-column grid of Book2 news entries with cover, date, summary and title.
 */
public class NewsAdapter extends GridAdapter {

    private LayoutInflater inflater;

    @Override
    protected View createItemView(int position, Object itemData) {
        return createNewsView(position, (Book2)itemData);
    }

    @Override
    protected void bindItemView(View view, int position, Object itemData) {
        bindNewsView(view, position, (Book2)itemData);
    }

    public NewsAdapter(Context context) {
        super(context, new ArrayList());
        inflater = LayoutInflater.from(context);
    }

    protected View createNewsView(int position, Book2 book) {
        NewsHolder holder = new NewsHolder(this);
        View view = inflater.inflate(R.layout.news_item, null);
        holder.dateText = (TextView)view.findViewById(R.id.item_updatedate);
        holder.summary = (TextView)view.findViewById(R.id.summary);
        holder.title = (TextView)view.findViewById(R.id.item_title);
        holder.cover = (WebImageView)view.findViewById(R.id.book_cover);
        view.setTag(holder);
        return view;
    }

    /**
     * The summary is parsed as HTML before display. The default cover is set before the URL, so a
     * placeholder shows while the image is loaded.
     */
    protected void bindNewsView(View view, int position, Book2 book) {
        NewsHolder tag = (NewsHolder)view.getTag();
        tag.dateText.setText(book.getDate());
        tag.summary.setText(Html.fromHtml(book.getSummary()));
        tag.title.setText(book.getTitle());
        tag.cover.setDefaultImageResource(R.drawable.ic_default_cover);
        tag.cover.setImageUrl(book.getImageUrl());
    }
}
