/*
 * Feeds the shared refresh list with recommended books: banner items come from top list 2 and each
 * page from the recommendation feed, fetched by the base class's tasks.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.network.BookRepository;

import org.geometerplus.zlibrary.a.k.b;

import java.util.List;

public class RecommendListFragment
        extends BaseRefreshListFragment {
    public static RecommendListFragment newInstance() {
        return new RecommendListFragment();
    }

    @Override
    public List fetchTopItems(ListRepository loader) throws b {
        return loader.loadTopList(2);
    }

    @Override
    public List fetchPage(BookRepository repository, int page) throws b {
        return repository.loadRecommendPage(page);
    }
}
