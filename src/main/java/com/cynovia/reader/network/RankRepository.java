package com.cynovia.reader.network;

import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.RankItem;

import org.geometerplus.zlibrary.a.k.b;

import java.util.List;

/**
 * Loads the server's ranks and the books of each.
 */
public class RankRepository {

    public List<RankItem> getRanks() throws b {
        return RankItem.listFromJson(new ApiRequest("ranks").send().optJSONArray("items"));
    }

    /**
     * Page 1 is the first; a page past the end is empty.
     */
    public List<Book> getRankBooks(int rankId, int page) throws b {
        return Book.listFromJson(new ApiRequest("rank_books").with("rank_id", rankId).with("page", page)
                .send().optJSONArray("items"));
    }
}
