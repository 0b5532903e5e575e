/*
 * Runs on the main thread to hand a load-more page to the fragment.
 */
package com.cynovia.reader.apps;

class LoadMoreResultTask implements Runnable {
    final AppListFragment fragment;
    
    LoadMoreResultTask(AppListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.onLoadMoreFinished();
    }

}
