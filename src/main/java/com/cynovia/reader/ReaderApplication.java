package com.cynovia.reader;

import android.app.Application;

/**
 * The app's process: it hands its Context to ApplicationContextHolder before anything reads it.
 */
public class ReaderApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationContextHolder.setContext(this);
	}
}
