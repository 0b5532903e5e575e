package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cynovia.reader.adapter.BookCoverAdapter;

/**
 * 每行3个item的网格布局
 * 
 * 
 */
public class GridView extends LinearLayout {

	private BookCoverAdapter adapter;
	
	private Context context;

	public GridView(Context context) {
		super(context);
		this.context = context;
	}

	public GridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * 设置适配器并创建各行
	 */
	public void setAdapter(BookCoverAdapter adapter) {
		this.adapter = adapter;
		// 各行纵向排列
		this.setOrientation(LinearLayout.VERTICAL);
		addRows();
	}
	
	/**
	 * 添加各行, 每行3项, 最后一行放余下的1到3项
	 */
	private void addRows(){
		int count = adapter.getCount() ;
		int divide = (count + 2) / 3;

		for (int i = 0; i < divide; i++) {
			// Every row but the last has three items; the last has what is left. With 7 items,
			// 3 rows of 3, 3 and 1 items are added.
			int childCount = count - i * 3;
			if (childCount > 3) {
				childCount = 3;
			}
			addView(createRow(i, childCount));
		}
	}

	/**
	 * 创建行, 每一行是由3个item view组成..
	 */
	private View createRow(int index, int childCount) {
		LinearLayout row = new LinearLayout(context);
		LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		row.setOrientation(HORIZONTAL);
		row.setLayoutParams(llp);
		
		for (int i = 0; i < childCount; i++) {
			// No convertView or parent is passed, so the adapter has nothing to reuse for each
			// item.
			row.addView(adapter.getView(index * 3 + i, null, null));
		}
		return row;
	}
	

}
