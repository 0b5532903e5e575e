package com.cynovia.reader.ui;

import com.cynovia.reader.loader.AppListLoader;
import com.cynovia.reader.loader.BookRepository;

import java.util.List;

public class RecommendListFragment
        extends BaseRefreshListFragment {
    public static RecommendListFragment newInstance() {
        return new RecommendListFragment();
    }

    @Override
    public List fetchTopItems(AppListLoader loader) {
        // Top list 2 feeds the two header banners, which need at least two items to show.
        return loader.loadTopList(2);
    }

    @Override
    public List fetchPage(BookRepository repository, int page) {
        return repository.loadRecommendPage(page);
    }
}
