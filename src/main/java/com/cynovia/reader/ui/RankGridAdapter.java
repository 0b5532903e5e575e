package com.cynovia.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.GridAdapter;
import com.cynovia.reader.model.RankItem;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.List;

class RankGridAdapter extends GridAdapter<RankItem> {//热门分类列表的配置器

	final RankGridFragment fragment;

	public RankGridAdapter(RankGridFragment fragment, Context context,
			List data) {
		super(context, data, 2);//对于gridView布局的适配器初始化
		this.fragment = fragment;
	}

	@Override
	protected void bindItemView(View view, int position, RankItem rankItem) {
		// The holder is set as the tag in createItemView. bindItemView relies on that.
		RankItemViewHolder holder = (RankItemViewHolder) view.getTag();//获取到项目视图的持有者
		holder.title.setText(rankItem.getTitle());//设置项目的标题
		holder.image.setDefaultImageResource(R.drawable.cover_image_default);//项目的默认显示
		holder.image.setImageUrl(rankItem.getImageUrl());//项目的图片地址
		// The listener is set again on every bind, so a reused view opens the RankItem it
		// currently shows.
		view.setOnClickListener(new RankItemClickListener(this, rankItem));//设置项目的点击事件
	}

	@Override
	protected View createItemView(int position, RankItem rankItem) {
		// Inflated without a parent. The view holder is stored as the view's tag for bindItemView.
		View view = LayoutInflater.from(fragment.getAppContext()).inflate(R.layout.item_recommend_list_item, null);
		RankItemViewHolder holder = new RankItemViewHolder(this);
		holder.title = (TextView) view.findViewById(R.id.book_title);
		holder.image = (WebImageView) view.findViewById(R.id.cover_image);
		view.setTag(holder);
		return view;
	}
}
