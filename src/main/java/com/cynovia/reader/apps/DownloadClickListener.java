/*
 * Handles a tap on an app row: it gets the AppInfo from the tags AppAdapter.bindView sets, logs a
 * click event with its name, then opens its URL.
 */
package com.cynovia.reader.apps;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class DownloadClickListener implements View.OnClickListener {
	final AppAdapter adapter;
	DownloadClickListener(AppAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		ViewHolder holder = (ViewHolder) v.getTag();
		AppInfo info = (AppInfo) holder.nameView.getTag();
		MobclickAgent.onEvent(this.adapter.context, "clickToDownload", info.getName());
		adapter.openUrl(info);
	}
}
