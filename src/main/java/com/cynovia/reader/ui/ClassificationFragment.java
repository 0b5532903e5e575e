/*
 * Hosts a two-page ViewPager, with CategoryFragment on page 0 and RankGridFragment on page 1,
 * under a pair of tab titles. Tab clicks move the pager. Page changes arrive in onPageSelected and
 * call selectTab to highlight the matching title. The starting page comes from the
 * "selected_item_id" argument, which is read on every onCreateView, while the view and its pages
 * are built once and cached.
 */
package com.cynovia.reader.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment implements
    ViewPager.OnPageChangeListener, View.OnClickListener {

  private View rootView;
  private List fragments = new ArrayList();
  private ViewPager viewPager;
  /**
   * Index 0 holds the recommend tab and index 1 the category tab, matching the indices that
   * selectTab uses.
   */
  private TextView[] tabTitles = new TextView[2];
  /**
   * Stays at -1 when no arguments are set, which leads to page 0.
   */
  private int selectedIndex = -1;
  
  public static ClassificationFragment newInstance() {
    return newInstance(0);
  }
  
  public static ClassificationFragment newInstance(int selectedItem) {
    ClassificationFragment fragment = new ClassificationFragment();
    Bundle args = new Bundle();
    args.putInt("selected_item_id", selectedItem);
    fragment.setArguments(args);
    return fragment;
  }
  
  private void readSelectedItem() {
    Bundle args = getArguments();
    if (args != null) {
      // With arguments present but no such key, getInt returns 0, so page 0 is shown.
      selectedIndex = args.getInt("selected_item_id");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    readSelectedItem();
    if (rootView == null) {
      rootView = inflater
          .inflate(R.layout.fragment_tab_pager, container, false);
      tabTitles[1] = (TextView) rootView.findViewById(R.id.category_tab);
      // This selection is replaced at once by selectTab(0) below.
      tabTitles[1].setSelected(true);
      tabTitles[1].setOnClickListener(this);
      tabTitles[0] = (TextView) rootView.findViewById(R.id.recommend_tab);
      tabTitles[0].setOnClickListener(this);
      viewPager = (ViewPager) rootView.findViewById(R.id.tab_pager);
      fragments.add(CategoryFragment.newInstance());
      fragments.add(RankGridFragment.newInstance());
      // List order fixes pager positions: CategoryFragment is page 0 and RankGridFragment is
      // page 1. Pages are added only on first inflation.
      viewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), fragments));
      viewPager.setOnPageChangeListener(this);
      selectTab(0);
    }
    if (rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeAllViews();
    }
    // Only 1 selects page 1. Every other value, including -1, selects page 0. selectTab is called
    // directly because setting the page that is already current does not trigger onPageSelected.
    if (selectedIndex == 1) {
      viewPager.setCurrentItem(1);
      selectTab(1);
    }
    else {
      viewPager.setCurrentItem(0);
      selectTab(0);
    }
    return rootView;
  }

  @Override
  public void onClick(View v) {
    // The category tab moves to page 1 and the recommend tab to page 0. The highlight follows
    // through onPageSelected.
    switch (v.getId()) {
    case R.id.category_tab:
      viewPager.setCurrentItem(1);
      break;
    case R.id.recommend_tab:
      viewPager.setCurrentItem(0);
      break;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    selectTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Gives the chosen title the active background and clears the other one with an empty
   * BitmapDrawable. Indices other than 0 and 1 change nothing.
   */
  private void selectTab(int index) {
    switch (index) {
    case 0:
      tabTitles[0].setSelected(true);
      tabTitles[1].setSelected(false);
      tabTitles[0].setBackgroundResource(R.drawable.tab_page_title_active);
      tabTitles[1].setBackgroundDrawable(new BitmapDrawable());
      break;
    case 1:
      tabTitles[1].setSelected(true);
      tabTitles[0].setSelected(false);
      tabTitles[1].setBackgroundResource(R.drawable.tab_page_title_active);
      tabTitles[0].setBackgroundDrawable(new BitmapDrawable());
      break;
    }
  }
}
