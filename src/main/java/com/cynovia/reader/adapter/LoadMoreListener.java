/*
 * GridAdapter calls onLoadMore each time it builds its footer row.
 */
package com.cynovia.reader.adapter;

public interface LoadMoreListener {
    public void onLoadMore();
}
