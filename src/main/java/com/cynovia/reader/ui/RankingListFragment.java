/*
 * Supplies the ranking data to the shared refresh list: banner items from top list 3 and pages
 * from the ranking feed, both called by the base class's load tasks.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.network.BookRepository;

import org.geometerplus.zlibrary.a.k.b;

import java.util.List;

public class RankingListFragment
        extends BaseRefreshListFragment {
    public static RankingListFragment newInstance() {
        return new RankingListFragment();
    }

    @Override
    public List fetchTopItems(ListRepository loader) throws b {
        return loader.loadTopList(3);
    }

    @Override
    public List fetchPage(BookRepository repository, int page) throws b {
        return repository.loadRankingPage(page);
    }
}
