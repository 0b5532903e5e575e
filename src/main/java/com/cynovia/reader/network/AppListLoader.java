package com.cynovia.reader.network;

import com.cynovia.reader.model.BannerItem;
import com.cynovia.reader.model.BookItem;
import com.cynovia.reader.model.HotListData;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the server's lists: banners, top lists, the home page's book lists and hot words.
 */
public class AppListLoader {

    public List<BannerItem> getBanners() throws b {
        JSONArray items = new ApiRequest("banners").send().optJSONArray("items");
        List<BannerItem> banners = new ArrayList<BannerItem>();
        for (int i = 0; items != null && i < items.length(); i++) {
            banners.add(BannerItem.fromJson(items.optJSONObject(i)));
        }
        return banners;
    }

    /**
     * Top list 1 is the home page's, 2 the recommend page's and 3 the ranking page's.
     */
    public List<BookItem> loadTopList(int type) throws b {
        return BookItem.listFromJson(new ApiRequest("top_list").with("type", type).send().optJSONArray("items"));
    }

    public HotListData fetchHotList(String name) throws b {
        return HotListData.fromJson(new ApiRequest("hot_list").with("name", name).send());
    }

    /**
     * The server's hot words, at most count of them.
     */
    public List<String> loadHotWords(int count) throws b {
        return BookRepository.strings(new ApiRequest("hot_words").with("count", count).send().optJSONArray("items"));
    }
}
