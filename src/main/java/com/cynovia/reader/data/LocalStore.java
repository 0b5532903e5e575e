package com.cynovia.reader.data;

import android.content.Context;

/**
 * The app's local storage as a list task sees it; it holds the context it was made with.
 */
public class LocalStore {
    private Context context;

    public LocalStore(Context context) {
        this.context = context;
    }
}
