package com.cynovia.reader.ui;

import android.support.v4.app.FragmentActivity;

/**
 * The app's activities that host fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
