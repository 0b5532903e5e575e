/*
 * Shows the signed-in user's name and their payment record list. The view is built once and
 * cached, and loadRecords runs only on that first build, starting RecordLoadTask, which fills
 * records and sets a RecordAdapter on listView. RecordLoadTask and RecordAdapter read its
 * package-visible fields: rootView, layoutInflater, context, listView, records and engine.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.UserInfo;
import com.cynovia.reader.util.TaskExecutor;

import java.util.List;

public class RecordFragment extends BaseFragment implements View.OnClickListener {
	private TextView titleView;
	private TextView emptyHintView;

	View rootView;
	LayoutInflater layoutInflater;
	Context context;
	ListView listView;
	List records;

	private ImageView icon;
	private UserInfo user;
	AppEngine engine;

	public static RecordFragment newInstance() {
		return new RecordFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.context = this.getAppContext();
		this.layoutInflater = inflater;
		// Everything inside runs only on the first onCreateView; later calls return the cached
		// view without reloading records.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.slide_user, container,
					false);
			this.titleView = (TextView) this.rootView
					.findViewById(2131165381);
			this.emptyHintView = (TextView) this.rootView
					.findViewById(R.id.empty_hint);
			this.icon = (ImageView) this.rootView.findViewById(R.id.icon_user);
			this.listView = (ListView) this.rootView.findViewById(R.id.records);

			// This hint gets fixed text here; RecordLoadTask writes its messages to the view with
			// id error_text.
			this.emptyHintView.setText(R.string.no_records);

			((ImageView) this.rootView.findViewById(R.id.imgBtnBack))
					.setOnClickListener(this);
			((TextView) this.rootView.findViewById(R.id.textTitle))
					.setText(R.string.title_record);

			this.loadRecords();
		}

		// The cached view is reused, so detach it from its previous parent first
		if (this.rootView.getParent() != null) {
			((ViewGroup) this.rootView.getParent()).removeAllViews();
		}

		return this.rootView;
	}

	private void loadRecords() {
		// Kept in a field because RecordLoadTask reads engine from its background thread.
		this.engine = AppEngine.getInstance();
		// When not logged in, no task starts, records stays null and the list gets no adapter.
		if (this.engine.isLoggedIn()) {
			this.user = this.engine.getUserInfo(false);
			this.titleView.setText(this.user.getName());
			TaskExecutor.execute(new RecordLoadTask(this), new Void[0]);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtnBack:
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		default:
			break;
		}
	}

}
