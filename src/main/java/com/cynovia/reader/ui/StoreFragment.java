/*
 * Shows the store's three tabbed pages in a ViewPager and keeps the tab strip and the pager in
 * step. Tapping a tab title moves the pager to the matching index. The pager's page-selected
 * callback then marks that title selected and moves the tiled indicator background to it, so both
 * directions go through the same index. The tab arrays, the order of the fragment list and the ids
 * in onClick must all use the same order, 0 to 2.
 */
package com.cynovia.reader.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.PagerFragmentAdapter;
import com.cynovia.reader.util.CoverImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类导航Fragment
 *
 */
public class StoreFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * The order sets the page indexes: home is 0, recommendations 1, rankings 2.
	 */
	private List fragments = new ArrayList();
	private ViewPager pager;
	private TextView[] tabTitles = new TextView[3];
	private View[] tabIndicators = new View[3];

	private View rootView;
	/**
	 * Decoded once and shared; only the selected tab's indicator holds it at any time.
	 */
	private BitmapDrawable background;

	//创建实例
	public static StoreFragment newInstance() {
		return new StoreFragment();
	}

	// 创建TabView
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Built once per instance, so coming back to this fragment reuses the pager and its child
		// fragments.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.fragment_reader_tab, container,
					false);
			// 设置第一个分类文字标签
			tabTitles[0] = (TextView) rootView.findViewById(R.id.tab_txt_reader);
			tabIndicators[0] = rootView.findViewById(R.id.tab_indicator_reader);
			// Tab 0 is marked selected here directly, because the pager starts at 0 and
			// setCurrentItem(0) below does not change the page.
			tabIndicators[0].setBackgroundDrawable(loadBackground());
			tabTitles[0].setSelected(true);
			tabTitles[0].setOnClickListener(this);

			// 设置第二个分类文字标签
			tabTitles[1] = (TextView) rootView.findViewById(R.id.tab_txt_recommend);
			tabIndicators[1] = rootView.findViewById(R.id.tab_indicator_recommend);
			tabTitles[1].setOnClickListener(this);

			// 设置第三个分类文字标签
			tabTitles[2] = (TextView) rootView.findViewById(R.id.tab_txt_rankings);
			tabIndicators[2] = rootView.findViewById(R.id.tab_indicator_rankings);
			tabTitles[2].setOnClickListener(this);

			// 设置分类的选择器
			pager = (ViewPager) rootView.findViewById(R.id.pager);
			fragments.add(HomeFragment.newInstance());
			fragments.add(RecommendListFragment.newInstance());
			fragments.add(RankingListFragment.newInstance());
			// The child fragment manager is used because the pages are nested inside this
			// fragment.
			pager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), fragments));
			pager.setOnPageChangeListener(this);
			pager.setCurrentItem(0);//默认第一个Fragment
		}

		// Remove view from parent view if exists to solve the problem
		// "The specified child already has a parent."
		if (rootView.getParent() != null) {
			((ViewGroup)rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	//通过点击TextView进行分类选择
	@Override
	public void onClick(View v) {
		// Ids not listed fall through and leave the pager unchanged.
		switch (v.getId()) {
		case R.id.tab_txt_reader:
			pager.setCurrentItem(0);
			break;
		case R.id.tab_txt_recommend:
			pager.setCurrentItem(1);
			break;
		case R.id.tab_txt_rankings:
			pager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	//加载背景图
	private BitmapDrawable loadBackground() {
        if(background == null) {
            background = CoverImageUtil.createTiledDrawable(
                    BitmapFactory.decodeResource(
                            getResources(),
                            R.drawable.button_tab_tile));
        }
        return background;
	}

	/**
	 * Scroll progress is not used; the tabs change only once a page is selected.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		//页面切换后，选定tabTitles
		selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	//选定tabTitles
	private void selectTab(int position) {
		// Every tab is cleared first and only the one at position is set, so a position outside 0
		// to 2 leaves no tab selected.
		for (int i = 0; i < tabTitles.length; i++) {
			//首先都改为未选择
			tabTitles[i].setSelected(false);
			tabIndicators[i].setBackgroundDrawable(null);
			if (i == position) {
				//将当前的设定为选择
				tabTitles[i].setSelected(true);
				tabIndicators[i].setBackgroundDrawable(loadBackground());
			}
		}
	}
}
