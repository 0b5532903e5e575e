package com.cynovia.reader.network;

import com.cynovia.reader.apps.AppInfo;
import com.cynovia.reader.model.BannerItem;
import com.cynovia.reader.model.BookItem;
import com.cynovia.reader.model.HotListData;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the server's lists: banners, top lists, the home page's book lists, hot words and
 * recommended apps.
 */
public class ListRepository {

    public List<BannerItem> getBanners() throws b {
        JSONArray items = new ApiRequest("banners").send().optJSONArray("items");
        List<BannerItem> banners = new ArrayList<BannerItem>();
        for (int i = 0; items != null && i < items.length(); i++) {
            banners.add(BannerItem.fromJson(items.optJSONObject(i)));
        }
        return banners;
    }

    /**
     * Up to limit recommended apps from offset on; an empty list past the end.
     */
    public List<AppInfo> loadAppList(int offset, int limit) throws b {
        JSONArray items = new ApiRequest("apps").with("offset", offset).with("limit", limit).send().optJSONArray("items");
        List<AppInfo> apps = new ArrayList<AppInfo>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            AppInfo app = new AppInfo();
            app.setImageUrl(item.optString("image_url"));
            app.setName(item.optString("name"));
            app.setCategory(item.optInt("category"));
            app.setVersion(item.optString("version"));
            app.setFileSize(item.optLong("file_size"));
            app.setPackageName(item.optString("package_name"));
            app.setDescription(item.optString("description"));
            app.setUrl(item.optString("url"));
            apps.add(app);
        }
        return apps;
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
