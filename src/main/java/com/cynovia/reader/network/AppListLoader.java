package com.cynovia.reader.network;

import com.cynovia.reader.apps.AppInfo;
import com.cynovia.reader.model.BannerItem;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the server's lists: banners and recommended apps.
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
}
