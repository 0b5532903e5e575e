/*
 * Lists Book objects in a plain BaseAdapter where each row handles its own clicks. getView reuses
 * or inflates a book_list_item view. bindView fills in the cover, author, size, title and badge,
 * hides the rating, and attaches both the book and the shared click listener to the row. A
 * listener set through setClickListener reaches only rows bound after the call, since bindView is
 * where it is attached.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.util.NoCoverChecker;
import com.cynovia.reader.view.MyRatingImageStar;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.List;

public class ClickableBookAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * Attached to every row in bindView; it can read the row's Book from the tag stored under the
	 * item_bookhandler key.
	 */
	private View.OnClickListener clickListener;

	/**
	 * Raw list of Book objects given at construction; a null list gives zero rows.
	 */
	private List items;

	public ClickableBookAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Positions serve as ids, so an id is not tied to a particular book.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		View view = null;
		// Only a new view goes through createView, which stores the ClickableBookViewHolder as the
		// plain tag that bindView reads.
		if (convertView == null)
		{
			view = createView();
		}
		else
		{
			view = convertView;
		}

		bindView(view, position);

		return view;
	}

	private void bindView(View view, int position)
	{
		Book book = (Book) getItem(position);
		ClickableBookViewHolder holder = (ClickableBookViewHolder) view.getTag();
		// Set the default image first, then the image url.
		String cover = book.getCoverUrl();
		holder.coverView.setDefaultImageResource(R.drawable.book_cover_default);
		if (!NoCoverChecker.isNoCoverPath(cover))
		{
			holder.coverView.setImageUrl(cover);
		}

		holder.authorView.setText(context.getString(R.string.book_author_prefix) + book.getAuthor());
		holder.sizeView.setText(context.getString(R.string.book_size_prefix) + book.getSize());
		holder.titleView.setText(book.getName());

		// The rating view is always hidden in this list.
		holder.ratingView.setVisibility(View.GONE);

		if (book.isComic())
		{
			holder.badgeView.setImageResource(R.drawable.badge_comic);
		}
		else
		{
			holder.badgeView.setImageResource(R.drawable.badge_book);
		}

		// The book is kept under its own key so the click listener can read it; the holder stays
		// the plain tag for the next bind
		view.setTag(R.id.item_bookhandler, book);
		view.setOnClickListener(clickListener);
	}

	private View createView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.book_list_item, null);
		ClickableBookViewHolder holder = new ClickableBookViewHolder();
		holder.titleView = (TextView) view.findViewById(R.id.book_title);
		holder.authorView = (TextView) view.findViewById(R.id.book_author);
		holder.sizeView = (TextView) view.findViewById(R.id.book_size);
		holder.coverView = (WebImageView) view.findViewById(R.id.book_cover);
		holder.badgeView = (ImageView) view.findViewById(R.id.book_badge);
		holder.ratingView = (MyRatingImageStar) view.findViewById(R.id.rating);
		view.setTag(holder);

		return view;
	}

	/**
	 * Takes effect for rows bound after this call.
	 */
	public void setClickListener(View.OnClickListener listener)
	{
		this.clickListener = listener;
	}

}
