/*
 * Turns Comment items into list rows. The two overridden hooks cast each item to Comment and pass
 * it to createCommentView, which inflates the row and keeps its views in a CommentHolder set as
 * the view's tag. They also pass it to bindCommentView, which reads that tag back to fill the row.
 * A view must have come from createCommentView before it is bound, because the bind casts the tag
 * without checking.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Comment;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.ArrayList;

/**
 * Single-column list of Comment comments with the writer's picture, date, text and name.
 */
public class CommentAdapter extends GridAdapter {

    private LayoutInflater inflater;

    @Override
    protected View createItemView(int position, Object itemData) {
        // The cast assumes every item is a Comment; any other type throws ClassCastException.
        return createCommentView(position, (Comment)itemData);
    }

    @Override
    protected void bindItemView(View view, int position, Object itemData) {
        bindCommentView(view, position, (Comment)itemData);
    }

    public CommentAdapter(Context context) {
        // The adapter starts with an empty list, so it has no rows at first.
        super(context, new ArrayList());
        inflater = LayoutInflater.from(context);
    }

    protected View createCommentView(int position, Comment comment) {
        CommentHolder holder = new CommentHolder(this);
        View view = inflater.inflate(R.layout.news_item, null);
        holder.dateText = (TextView)view.findViewById(R.id.item_updatedate);
        holder.summary = (TextView)view.findViewById(R.id.summary);
        holder.title = (TextView)view.findViewById(R.id.item_title);
        holder.cover = (WebImageView)view.findViewById(R.id.book_cover);
        // The holder is stored as the default tag so bindCommentView can reach the views again
        // without searching.
        view.setTag(holder);
        return view;
    }

    /**
     * The summary is parsed as HTML before display. The default cover is set before the URL, so a
     * placeholder shows while the image is loaded.
     */
    protected void bindCommentView(View view, int position, Comment comment) {
        CommentHolder tag = (CommentHolder)view.getTag();
        tag.dateText.setText(comment.getDate());
        tag.summary.setText(Html.fromHtml(comment.getSummary()));
        tag.title.setText(comment.getTitle());
        tag.cover.setDefaultImageResource(R.drawable.ic_default_cover);
        tag.cover.setImageUrl(comment.getImageUrl());
    }
}
