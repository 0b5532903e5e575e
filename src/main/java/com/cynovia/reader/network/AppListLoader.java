package com.cynovia.reader.network;

import com.cynovia.reader.model.BannerItem;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the server's lists: banners and hot words.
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
     * The server's hot words, at most count of them.
     */
    public List<String> loadHotWords(int count) throws b {
        return BookRepository.strings(new ApiRequest("hot_words").with("count", count).send().optJSONArray("items"));
    }
}
