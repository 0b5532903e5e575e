package com.cynovia.reader;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cynovia.reader.receiver.AlarmScheduler;
import com.cynovia.reader.receiver.NetworkReceiver;

/**
 * The app's process: it hands its Context to ApplicationContextHolder before anything reads it,
 * arms the wake-up alarm and listens for network changes while it runs.
 */
public class ReaderApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationContextHolder.setContext(this);
		AlarmScheduler.scheduleWakeUp(this);
		registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
