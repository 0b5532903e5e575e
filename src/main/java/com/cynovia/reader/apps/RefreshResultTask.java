/*
 * Runs on the main thread to apply a refresh's result to the fragment.
 */
package com.cynovia.reader.apps;

class RefreshResultTask implements Runnable {

    final AppListFragment fragment;

    RefreshResultTask(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRefreshed();
    }

}
