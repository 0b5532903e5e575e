/*
 * Starts a LoadMoreTask on a new thread when the adapter asks for more items, unless the
 * fragment's load-more thread is still running.
 */
package com.cynovia.reader.apps;

class AppLoadMoreListener implements
        com.cynovia.reader.adapter.LoadMoreListener {

    final AppListFragment fragment;
    
    AppLoadMoreListener(AppListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.loadMoreThread == null) {
            fragment.loadMoreThread = new Thread(fragment.loadMoreTask);
            fragment.loadMoreThread.start();
        }
    }

}
