package com.cynovia.reader.ui;

import android.app.Activity;

/**
 * The app's plain activities: the launcher and the reader.
 */
public class BaseActivity extends Activity {
}
