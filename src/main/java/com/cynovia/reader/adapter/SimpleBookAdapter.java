/*
 * Shows Book items in a GridAdapter with the book_list_item layout. createItemView and
 * bindItemView cast items to Book and forward to createView and bindView. createView inflates a
 * row and keeps its child views in a SimpleBookViewHolder tag. bindView fills in the cover,
 * author, size, title and the comic or book badge. The rating view is always hidden.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.util.NoCoverChecker;
import com.cynovia.reader.view.MyRatingImageStar;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.ArrayList;

public class SimpleBookAdapter extends GridAdapter
{

	/**
	 * Used both to inflate rows and to resolve the author and size prefix strings.
	 */
	private Context context;

	@Override
	protected View createItemView(int index, Object item)
	{
		return createView(index, (Book) item);
	}

	@Override
	protected void bindItemView(View itemView, int index, Object item)
	{
		bindView(itemView, index, (Book) item);
	}

	public SimpleBookAdapter(Context context)
	{
		super(context, new ArrayList<Book>(), 1);
		this.context = context;
	}

	protected View createView(int index, Book book)
	{
		// A LayoutInflater is taken from the context each time a row is created.
		View view = LayoutInflater.from(context).inflate(R.layout.book_list_item, null);
		SimpleBookViewHolder holder = new SimpleBookViewHolder();
		holder.titleView = (TextView) view.findViewById(R.id.book_title);
		holder.authorView = (TextView) view.findViewById(R.id.book_author);
		holder.sizeView = (TextView) view.findViewById(R.id.book_size);
		holder.coverView = (WebImageView) view.findViewById(R.id.book_cover);
		holder.badgeView = (ImageView) view.findViewById(R.id.book_badge);
		holder.ratingView = (MyRatingImageStar) view.findViewById(R.id.rating);
		view.setTag(holder);
		return view;
	}

	protected void bindView(View convertView, int index, Book item)
	{

		SimpleBookViewHolder holder = (SimpleBookViewHolder) convertView.getTag();
		// Set the default image first, then the image url.
		String cover = item.getCoverUrl();
		holder.coverView.setDefaultImageResource(R.drawable.book_cover_default);
		if (!NoCoverChecker.isNoCoverPath(cover))
		{
			holder.coverView.setImageUrl(cover);
		}

		// Each label is a resource prefix followed directly by the value, with no separator added
		// here.
		holder.authorView.setText(context.getString(R.string.book_author_prefix) + item.getAuthor());
		holder.sizeView.setText(context.getString(R.string.book_size_prefix) + item.getSize());
		holder.titleView.setText(item.getName());
		// The rating view is hidden on every bind.
		holder.ratingView.setVisibility(View.GONE);

		// 根据是否为漫画还是书籍显示不同的角标。
		if (item.isComic())
		{
			holder.badgeView.setImageResource(R.drawable.badge_comic);
		}
		else
		{
			holder.badgeView.setImageResource(R.drawable.badge_book);
		}
	}

}
