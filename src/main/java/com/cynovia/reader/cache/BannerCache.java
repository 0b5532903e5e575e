/*
 * Keeps one shared instance. It loads the banner list from the JSON file the first time the list
 * is read, and rewrites that file on every putBanners, so the copy in memory and the file match.
 * All public methods synchronize on the instance, so reads and writes of the list and the file do
 * not interleave. getBannerBitmap finds a banner by its address and decodes the picture already on
 * disk; it downloads nothing.
 */
package com.cynovia.reader.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.model.BannerItem;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.util.StringIoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The last banners loaded from the server, kept in banners.json so the next start shows them,
 * and their pictures, saved as pic<id> in the picture directory.
 */
public class BannerCache {
    private static BannerCache instance;

    private List<BannerItem> banners;

    public static synchronized BannerCache getInstance() {
        if (instance == null) {
            instance = new BannerCache();
        }
        return instance;
    }

    /**
     * Returns null when no banners have been loaded yet.
     */
    public synchronized List getBanners() {
        // A failed read leaves null in the field, so the file is read again on the next call.
        if (banners == null) {
            banners = readBanners();
        }
        return banners;
    }

    public synchronized void putBanners(List<BannerItem> list) {
        // The caller's list object itself is kept, so later changes the caller makes to it show
        // through getBanners.
        banners = list;
        JSONArray array = new JSONArray();
        try {
            for (BannerItem banner : list) {
                array.put(new JSONObject().put("id", banner.getId()).put("title", banner.getTitle())
                        .put("url", banner.getUrl()));
            }
        } catch (JSONException e) {
            // A JSON error ends the loop, and the file then gets only the banners encoded before
            // it.
            e.printStackTrace();
        }
        StringIoUtil.writeStringToFile(array.toString(), bannerFile());
    }

    /**
     * The saved picture of the banner with this address, or null when it has none yet.
     */
    public synchronized Bitmap getBannerBitmap(String url) {
        List list = getBanners();
        for (int i = 0; list != null && i < list.size(); i++) {
            BannerItem banner = (BannerItem) list.get(i);
            if (banner.getUrl() != null && banner.getUrl().equals(url)) {
                File picture = new File(AppSettings.getInstance().getPictureDir(), "pic" + banner.getId());
                // The first banner with a matching address wins. decodeFile returns null when the
                // picture file is missing or cannot be decoded.
                return BitmapFactory.decodeFile(picture.getPath());
            }
        }
        return null;
    }

    private static File bannerFile() {
        return new File(ApplicationContextHolder.getContext().getFilesDir(), "banners.json");
    }

    private static List<BannerItem> readBanners() {
        try {
            // Only id, title and url are saved per banner. File content that is not a JSON array
            // throws JSONException, and the method then returns null.
            JSONArray array = new JSONArray(StringIoUtil.readFileToString(bannerFile()));
            List<BannerItem> list = new ArrayList<BannerItem>();
            for (int i = 0; i < array.length(); i++) {
                list.add(BannerItem.fromJson(array.getJSONObject(i)));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
