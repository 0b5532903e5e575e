/*
 * Background job that fetches the banner list through the manager's downloader, stores it in
 * BannerCache, clears the manager's cache and then saves each banner's image in list order.
 */
package com.cynovia.reader.engine;

import com.cynovia.reader.cache.BannerCache;
import com.cynovia.reader.model.BannerItem;

import java.util.List;

class BannerLoadTask implements Runnable {
    final BannerManager manager;

    BannerLoadTask(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<BannerItem> banners = null;
        try {
            banners = manager.pictureDownloader.getBanners();
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            return;
        }
        // A failed fetch returns early and a null list is skipped, so in both cases the cached
        // banners are left untouched.
        if (banners != null) {
            BannerCache.getInstance().putBanners(banners);

            manager.clearCache();

            for (BannerItem banner : banners) {
                manager.saveBannerImage(banner);
            }
        }
    }

}
