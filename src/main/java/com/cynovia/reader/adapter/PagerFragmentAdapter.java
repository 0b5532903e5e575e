/*
 * Serves Fragment objects from a caller-owned list to a FragmentPagerAdapter, with a count of 0
 * for a null list.
 */
package com.cynovia.reader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private List fragments;

    public PagerFragmentAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null; an index past the end throws from List.get.
        if (fragments == null || fragments.size() == 0) {
            return null;
        }
        return (Fragment)fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
