/*
 * Renders Book items in a GridAdapter using the book_list_item layout. createItemView and
 * bindItemView cast the untyped item to Book and forward to createView and bindView. createView
 * inflates the row and stores its child views in a BookViewHolder as the view's tag. bindView
 * reads that tag back and fills in the cover, author, size, title and a comic or book badge, so it
 * needs a view that createView built.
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

public class BookListAdapter extends GridAdapter
{

	private LayoutInflater inflater;
	/**
	 * Context kept so bindView can resolve the author and size prefix strings.
	 */
	private Context context3;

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

	public BookListAdapter(Context context)
	{
		super(context, new ArrayList<Book>(), 1);
		inflater = LayoutInflater.from(context);
		this.context3 = context;
	}

	protected View createView(int index, Book item)
	{
		BookViewHolder holder = new BookViewHolder();
		View convertView = inflater.inflate(R.layout.book_list_item, null);
		holder.titleView = (TextView) convertView.findViewById(R.id.book_title);
		holder.authorView = (TextView) convertView.findViewById(R.id.book_author);
		holder.sizeView = (TextView) convertView.findViewById(R.id.book_size);
		holder.coverView = (WebImageView) convertView.findViewById(R.id.book_cover);
		holder.badgeView = (ImageView) convertView.findViewById(R.id.book_badge);
		holder.ratingView = (MyRatingImageStar) convertView.findViewById(R.id.rating);
		convertView.setTag(holder);
		return convertView;
	}

	protected void bindView(View convertView, int index, Book item)
	{

		BookViewHolder holder = (BookViewHolder) convertView.getTag();
		String cover = item.getCoverUrl();
		// The default cover resource is set before any URL. When NoCoverChecker flags the cover as
		// a no-cover path, no URL is set at all.
		holder.coverView.setDefaultImageResource(R.drawable.book_cover_default);
		if (!NoCoverChecker.isNoCoverPath(cover))
		{
			holder.coverView.setImageUrl(cover);
		}

		// Each label is a resource prefix followed directly by the value, with no separator added
		// here.
		holder.authorView.setText(context3.getString(R.string.book_author_prefix) + item.getAuthor());
		holder.sizeView.setText(context3.getString(R.string.book_size_prefix) + item.getSize());
		holder.titleView.setText(item.getName());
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
