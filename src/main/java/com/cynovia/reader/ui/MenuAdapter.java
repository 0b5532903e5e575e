/*
 * Feeds the profile screen's menu grid. Each cell is a TextView with a label from a string array
 * and a left icon from iconIds at the same position. Each cell stores its position as a tag and
 * uses this adapter as its click listener. onClick maps that position to a destination: four
 * fragments shown through MainActivity, AppListActivity, or the feedback screen.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.apps.AppListActivity;

public class MenuAdapter extends BaseAdapter implements View.OnClickListener {
    final AccountFragment owner;

    private String[] labels;

    /**
     * Paired with labels by index. getView reads iconIds[position], so the string array may hold
     * at most six entries.
     */
    private int[] iconIds = { R.drawable.user_payment_selector,
            R.drawable.user_bookshelf_selector, R.drawable.user_exchange_selector,
            R.drawable.user_apk_selector, R.drawable.user_wifi_selector, R.drawable.user_feedback_selector};

    public MenuAdapter(AccountFragment fragment) {
        this.owner = fragment;
        // Read once at construction from the fragment's resources, so the fragment must be
        // attached at that point.
        labels = fragment.getResources().getStringArray(R.array.user_center_menus2);
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int id) {
        // The id is simply the position.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        // A recycled cell is reused. Otherwise a new cell is inflated with no parent.
        if (convertView == null) {
            cell = (TextView) owner.inflater
                    .inflate(R.layout.view_grid_cell, null);
        } else {
            cell = (TextView) convertView;
        }

        cell.setText(labels[position]);
        cell.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
        // The tag is rewritten on every bind, so a recycled cell clicks through to its new
        // position.
        cell.setTag(position);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View v) {
        // Positions outside 0 to 5 match no case and do nothing.
        int index = (Integer) v.getTag();
        switch (index) {
        case 0: // 充值
            MainActivity.showFragment(PaymentFragment
                    .newInstance());
            break;
        case 1: // 阅读记录
            MainActivity.showFragment(HistoryFragment.newInstance());
            break;
        case 2: // 兑换券 Exchange
            MainActivity.showFragment(ExchangeFragment.newInstance());
            break;
        case 3: // 应用
            AppListActivity.start(owner.context);
            break;
        case 4: // WiFi传书
            MainActivity.showFragment(WifiTransferFragment.newInstance());
            break;
        case 5: // 反馈
            owner.startFeedback((Context) owner.context);
            break;
        }
    }
}
