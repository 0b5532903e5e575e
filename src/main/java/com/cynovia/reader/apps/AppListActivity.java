/*
 * Hosts the recommended-apps list: it sets up a title bar with a back button, then adds an
 * AppListFragment built from the launching intent's extras. start() puts no extras, so the
 * defaults apply: id 0, fragment type 1, and null banner and describe.
 */
package com.cynovia.reader.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.ui.BaseFragmentActivity;

public class AppListActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private AppListFragment fragment;
    
    private long appId;
	private int fragmentType;
	private String banner;
	private String describe;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.title_and_pullable);
	    
	    // Each extra falls back to its default when absent; the values are passed on unchanged to
	    // AppListFragment.newInstance.
	    appId = getIntent().getLongExtra("id", 0);
		fragmentType = getIntent().getIntExtra("fragment_type", 1);
		banner = getIntent().getStringExtra("banner");
		describe = getIntent().getStringExtra("describe");
	    
	    backButton = (ImageView) findViewById(R.id.backButton);
	    backButton.setVisibility(View.VISIBLE);
	    backButton.setOnClickListener(this);
	    // The shared title layout has a search button, which this screen hides.
	    findViewById(R.id.searchButton).setVisibility(View.GONE);
	    titleView = (TextView) findViewById(R.id.title);
	    titleView.setTextSize(18);
	    titleView.setText(R.string.label_recommend_apps);
	    fragment = AppListFragment.newInstance(fragmentType, appId, banner, describe);
	    FragmentTransaction transacction = getSupportFragmentManager().beginTransaction();
	    transacction.add(R.id.container, fragment);
	    transacction.commit();
	}

	@Override
	public void onClick(View v) {
	    // Only the back button is registered with this listener, so any other id is ignored.
	    switch (v.getId()) {
        case R.id.backButton:
            finish();
            break;
        }
	}

	public static void start(Context context){
	    Intent intent = new Intent(context, AppListActivity.class);
	    // As in AppAdapter.openUrl, a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start
	    // an activity.
	    if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	    context.startActivity(intent);
	}
}
