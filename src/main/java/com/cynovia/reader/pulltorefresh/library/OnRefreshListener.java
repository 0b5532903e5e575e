package com.cynovia.reader.pulltorefresh.library;

/**
 * Told when the user has pulled a list down far enough to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh(PullToRefreshBase refreshView);
}
