/*
 * Hosts two pages in a ViewPager, a history page and an account page, with a tab title and an
 * indicator bar for each. The title and indicator arrays index page 0 with the music tab views and
 * page 1 with the bookshelf tab views. selectPageTab keeps them in step with the pager through
 * onPageSelected. Which page opens comes from the "selected_item_id" argument, which setStartPage
 * can change before the view exists.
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

public class MineFragment
        extends BaseFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private BitmapDrawable indicatorDrawable;
    /**
     * Action code held for the account page until that page is created.
     */
    private int initialPage;
    private List pages = new ArrayList();
    private View rootView;
    /**
     * -1 until read from the arguments; any value other than 1 opens page 0.
     */
    private int selectedPage = -1;
    private AccountFragment secondPage;
    private View[] tabIndicators = new View[2];
    private TextView[] tabTitles = new TextView[2];
    private ViewPager viewPager;

    public static MineFragment newInstance() {
        return newInstanceWithPage(0);
    }

    public static MineFragment newInstanceWithPage(int page) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putInt("selected_item_id", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read on each onCreateView, so the argument, possibly changed by setStartPage, decides which
     * page is shown.
     */
    private void restoreSelectedPage() {
        Bundle args = getArguments();
        if (args != null)
            selectedPage = args.getInt("selected_item_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreSelectedPage();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tabbed, container, false);
            tabTitles[1] = (TextView) rootView.findViewById(R.id.bookshelf_tab_title);
            // Overwritten by selectPageTab(0) below, which marks the other tab instead.
            tabTitles[1].setSelected(true);
            tabTitles[1].setOnClickListener(this);
            tabTitles[0] = (TextView) rootView.findViewById(R.id.music_tab_title);
            tabTitles[0].setOnClickListener(this);
            tabIndicators[1] = rootView.findViewById(R.id.bookshelf_tab_indicator);
            tabIndicators[0] = rootView.findViewById(R.id.music_tab_indicator);
            viewPager = ((ViewPager) rootView.findViewById(R.id.pager));
            pages.add(HistoryFragment.newInstance());
            secondPage = AccountFragment.newInstance();
            // Applies an action code that setStartPage stored before the view existed; otherwise
            // initialPage is still 0.
            secondPage.setActionCode(initialPage);
            pages.add(secondPage);
            viewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), pages));
            viewPager.setOnPageChangeListener(this);
            selectPageTab(0);
        }
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeAllViews();
        // Runs on every call, including with a reused view, so the requested page is shown each
        // time the fragment is displayed.
        if (selectedPage == 1) {
            viewPager.setCurrentItem(1);
            selectPageTab(1);
        } else {
            viewPager.setCurrentItem(0);
            selectPageTab(0);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.music_tab_title:
                // Tab highlighting follows from onPageSelected, not from here.
                viewPager.setCurrentItem(0);
                return;
            case R.id.bookshelf_tab_title:
                viewPager.setCurrentItem(1);
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectPageTab(position);
    }

    private void selectPageTab(int index) {
        // Indexes other than 0 and 1 change nothing; case 0 falls out of the switch to the code
        // below it.
        switch (index) {
            default:
                return;
            case 1:
                tabTitles[1].setSelected(true);
                tabTitles[0].setSelected(false);
                tabIndicators[1].setBackgroundDrawable(getIndicatorDrawable());
                tabIndicators[0].setBackgroundResource(R.drawable.transparent);
                return;
            case 0:
        }
        tabTitles[0].setSelected(true);
        tabTitles[1].setSelected(false);
        tabIndicators[0].setBackgroundDrawable(getIndicatorDrawable());
        tabIndicators[1].setBackgroundResource(R.drawable.transparent);
    }

    private BitmapDrawable getIndicatorDrawable() {
        // Built once from the bar image and shared by both indicators.
        if (indicatorDrawable == null)
            indicatorDrawable = CoverImageUtil.createTiledDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.img_black_bar));
        return indicatorDrawable;
    }

    /**
     * Before the view exists, the code is stored and applied when the second page is created,
     * which is then shown first. Afterwards it is applied at once and the pager switches to page 1.
     */
    public void setStartPage(int actionCode) {
        if (secondPage == null) {
            initialPage = actionCode;
            // Also makes page 1 open when the view is created, since onCreateView reads this
            // argument.
            getArguments().putInt("selected_item_id", 1);
        } else {
            secondPage.setActionCode(actionCode);
            showSecondPage();
        }
    }

    private void showSecondPage() {
        // Tab state is updated through onPageSelected when the page changes.
        viewPager.setCurrentItem(1);
    }
}
