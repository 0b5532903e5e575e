/*
 * Shows an info screen titled with the about-us string, with a navigation icon whose clicks go to
 * NavClickListener. The inflated view is kept in rootView and reused on later onCreateView calls,
 * so the title and listener are set up only once.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;

public class AboutFragment extends BaseFragment {
  private View rootView;
  private Context context;

  public static AboutFragment newInstance() {
    AboutFragment fragment = new AboutFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    context = getAppContext();
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_info, container, false);
      TextView titleText = (TextView) rootView
          .findViewById(R.id.info_fragment_title);
      titleText.setText(R.string.about_us);
      ImageView navigation = (ImageView) rootView
          .findViewById(R.id.navigation_icon);
      navigation.setOnClickListener(new NavClickListener(AboutFragment.this));
    }
    // A reused view may still be attached to the container it was shown in before; removing it
    // from that parent lets the framework attach it again without failing.
    if (rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeAllViews();
    }
    return rootView;
  }
}
