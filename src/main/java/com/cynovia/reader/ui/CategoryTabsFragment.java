/*
 * Builds a category screen from the arguments set by newInstance: a title bar whose text depends
 * on the category id, three text tabs, and a ViewPager of three CategoryBookListFragment pages
 * that share the category id and item. The view and pages are built once and cached in rootView,
 * so later onCreateView calls only reread the arguments and return the same view. Tab clicks move
 * the pager, and CategoryPageListener reacts to page changes by updating the tab selection. Both
 * paths report the tab through trackTab.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.CategoryItem;
import com.cynovia.reader.data.CategoryRegistry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Category screen with three tabs, each backed by a CategoryBookListFragment page in the ViewPager; tab
 * index i always matches page index i.
 */
public class CategoryTabsFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	private int categoryId;
	private String type;
	private CategoryItem categoryItem;
	private ViewPager viewPager;
	private Context context;
	private View rootView;

	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Package-visible so CategoryPageListener can toggle selection; entry i is the tab for page i.
	 */
	TextView[] tabs= new TextView[3];
	
	/**
	 * Passed by reference to CategoryPagerAdapter, so its three entries are the pager's pages; it
	 * is filled only on the first onCreateView.
	 */
	private List pages = new ArrayList();

	public static CategoryTabsFragment newInstance(int catId, String type,
			CategoryItem item) {
		CategoryTabsFragment f = new CategoryTabsFragment();
		Bundle args = new Bundle();
		args.putInt("category_id", catId);
		args.putString("type", type);
		args.putParcelable("category_item", item);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Runs on every onCreateView. With no arguments the fields keep their defaults, leaving
	 * categoryId at 0 so the title falls to the default case.
	 */
	private void loadArguments() {
		Bundle args = this.getArguments();
		if (args != null) {
			this.categoryId = args.getInt("category_id");
			this.type = args.getString("type");
			this.categoryItem = args.getParcelable("category_item");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loadArguments();
		// Set before any tracking can run, because trackTab sends its events with this context.
		context = this.getAppContext();
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.slide_categories2, container,
					false);
			viewPager = (ViewPager) this.rootView.findViewById(R.id.view_pager);
			// Each page gets its tab index as the first argument, matching the tab order 0, 1, 2.
			pages.add(CategoryBookListFragment.newInstance(0, categoryId, categoryItem));
			pages.add(CategoryBookListFragment.newInstance(1, categoryId, categoryItem));
			pages.add(CategoryBookListFragment.newInstance(2, categoryId, categoryItem));
			viewPager.setAdapter(new CategoryPagerAdapter(this, getChildFragmentManager(), pages));

			tabs[0]= (TextView) this.rootView.findViewById(R.id.button0);
			tabs[1]= (TextView) this.rootView.findViewById(R.id.button1);
			tabs[2]= (TextView) this.rootView.findViewById(R.id.button2);
			// The pager opens at page 0 and the listener only reacts to later page changes, so the
			// first tab is marked here.
			tabs[0].setSelected(true);
			
			viewPager.setOnPageChangeListener(new CategoryPageListener(this));			
			
			for (TextView tab : tabs) {
				tab.setOnClickListener(this);
			}
			initTitleBar();
		}
		// The cached view is reused, so detach it from its previous parent first
		if (this.rootView.getParent() != null) {
			((ViewGroup) this.rootView.getParent()).removeAllViews();
		}

		return this.rootView;
	}

	private void initTitleBar() {
		this.titleBar = (RelativeLayout) this.rootView
				.findViewById(R.id.titlebar);
		this.backButton = (ImageView) this.titleBar
				.findViewById(R.id.imgBtnBack);
		this.backButton.setOnClickListener(this);
		this.titleView = (TextView) this.titleBar.findViewById(R.id.textTitle);
		this.titleView.setText(this.getTitleText());
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Pops the back stack of the host activity's fragment manager.
		case R.id.imgBtnBack:
			this.getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.button0:
			trackTab(0);
			// When the page actually changes, setCurrentItem fires onPageSelected in
			// CategoryPageListener, which updates the tab highlight.
			viewPager.setCurrentItem(0);
			break;
		case R.id.button1:
			trackTab(1);
			viewPager.setCurrentItem(1);
			break;
		case R.id.button2:
			trackTab(2);
			viewPager.setCurrentItem(2);
			break;
		}
	}
	
	private String getTitleText() {
		String result;
		// Unlisted ids, including 0 from missing arguments, get the same title as id 54.
		switch (this.categoryId) {
		case 43:
			result = this.getString(R.string.category_text_black);
			break;
		case 44:
			result = this
					.getString(R.string.category_text_storm);
			break;
		case 54:
			result = this.getString(R.string.category_text_love);
			break;
		case 48:
			result = this.getString(R.string.category_text_fantasy);
			break;
		default:
			result = this.getString(R.string.category_text_love);
			break;
		}
		return result;
	}

	
    /**
     * Package-visible for CategoryPageListener. Index 0 labels the event with
     * CategoryRegistry.trackKey(categoryId, 0); 1 and 2 send different event ids with the category
     * event label; any other index sends nothing.
     */
    void trackTab(int index) {
    	if (index ==0) {
    		MobclickAgent.onEvent(context, "classificationTrack", CategoryRegistry.trackKey(categoryId,0));
    	} else if (index==1) { //热门
    		MobclickAgent.onEvent(context, "hotBook", CategoryRegistry.categoryEventLabel(categoryId));
    	} else if (index==2) { //最新
    		MobclickAgent.onEvent(context, "latestBook", CategoryRegistry.categoryEventLabel(categoryId));
    	}
    }
	
}
