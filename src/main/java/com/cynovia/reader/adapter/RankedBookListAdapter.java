/*
 * Shows a ranking of Book items in a GridAdapter with the book_ranking_list_item layout.
 * createItemView and bindItemView cast items to Book and forward to createView and bindView.
 * createView inflates the row with a RankedBookViewHolder as its tag. bindView fills in the cover,
 * author, size and title, and picks a rank badge from the item's index. Because the badge depends
 * only on position, the ranking shown follows the order of the items in the list.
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

public class RankedBookListAdapter extends GridAdapter
{

	private LayoutInflater inflater;
	/**
	 * Context used to resolve the author and size prefix strings.
	 */
	private Context context4;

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

	public RankedBookListAdapter(Context context)
	{
		super(context, new ArrayList<Book>(), 1);
		inflater = LayoutInflater.from(context);
		this.context4 = context;
	}

	protected View createView(int index, Book item)
	{
		RankedBookViewHolder holder = new RankedBookViewHolder();
		View convertView = inflater.inflate(R.layout.book_ranking_list_item, null);
		holder.titleView = (TextView) convertView.findViewById(R.id.book_title);
		holder.authorView = (TextView) convertView.findViewById(R.id.book_author);
		holder.sizeView = (TextView) convertView.findViewById(R.id.book_size);
		holder.coverView = (WebImageView) convertView.findViewById(R.id.book_cover);
		holder.rankBadgeView = (ImageView) convertView.findViewById(R.id.rank_badge);
		holder.ratingView = (MyRatingImageStar) convertView.findViewById(R.id.rating);
		convertView.setTag(holder);
		return convertView;
	}

	protected void bindView(View convertView, int index, Book item)
	{

		RankedBookViewHolder holder = (RankedBookViewHolder) convertView.getTag();
		String cover = item.getCoverUrl();
		// The default cover is set first, and the URL is set only when NoCoverChecker does not
		// flag it.
		holder.coverView.setDefaultImageResource(R.drawable.book_cover_default);
		if (!NoCoverChecker.isNoCoverPath(cover))
		{
			holder.coverView.setImageUrl(cover);
		}

		holder.authorView.setText(context4.getString(R.string.book_author_prefix) + item.getAuthor());
		holder.sizeView.setText(context4.getString(R.string.book_size_prefix) + item.getSize());
		holder.titleView.setText(item.getName());

		// The first three positions get a rank badge, the rest none
		if (index == 0)
		{
			// Example: index 0 shows badge_rank_1, index 2 shows badge_rank_3, and index 7 hides
			// the badge.
			holder.rankBadgeView.setImageResource(R.drawable.badge_rank_1);
			// Each badge branch sets VISIBLE explicitly, undoing a GONE applied when this view was
			// last bound at an index above 2.
			holder.rankBadgeView.setVisibility(View.VISIBLE);
		}
		if (index == 1)
		{
			holder.rankBadgeView.setImageResource(R.drawable.badge_rank_2);
			holder.rankBadgeView.setVisibility(View.VISIBLE);
		}
		if (index == 2)
		{
			holder.rankBadgeView.setImageResource(R.drawable.badge_rank_3);
			holder.rankBadgeView.setVisibility(View.VISIBLE);
		}
		if (index > 2)
		{
			// Index 3 and above hide the badge entirely.
			holder.rankBadgeView.setVisibility(View.GONE);
		}
	}

}
