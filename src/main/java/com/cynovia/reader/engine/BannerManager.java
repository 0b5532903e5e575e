/*
 * Keeps the launch banners and their pictures. Banner lists and bitmaps are read from the shared
 * BannerCache singleton. updateBanners loads them on a new background thread. saveBannerImage
 * downloads one item's picture into the picture directory taken from AppSettings, and clearCache
 * deletes that directory.
 */
package com.cynovia.reader.engine;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.cynovia.reader.cache.BannerCache;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.model.BannerItem;
import com.cynovia.reader.util.FileUtils;

/**
 * Loads the launch banners and their pictures, and manages the picture cache directory.
 */
public class BannerManager {
	
	ListRepository pictureDownloader;

	public BannerManager() {
		org.geometerplus.zlibrary.ui.android.library.b.a();
		this.pictureDownloader = new ListRepository();
	}
	
	public List getBannerList() {
		final BannerCache cache = BannerCache.getInstance();
		return cache.getBanners();
	}

	public void updateBanners() {
		// Returns at once; the task gets this manager and runs on its own new thread.
		new Thread(new BannerLoadTask(this)).start();
	}
	
	public Bitmap getBannerBitmap(String url) {
		final BannerCache cache = BannerCache.getInstance();
		Bitmap bitmap = cache.getBannerBitmap(url);
		return bitmap;
	}
	
	void saveBannerImage(BannerItem item) {
		final File imagesDir = AppSettings.getInstance().getPictureDir();
		// Tries mkdir first and falls back to mkdirs, which also creates missing parent
		// directories.
		if (!imagesDir.exists()) {
            imagesDir.mkdir();
            if (!imagesDir.exists()) {
                imagesDir.mkdirs();
            }
        }
		// One file per banner id, e.g. id 7 gives "pic7", so saving the same item again writes to
		// the same file.
		final File imageFile = new File(imagesDir, "pic" + item.getId());
		
		// Both failure types are only printed to the stack trace; the caller is not told, and a
		// file already created below stays in place.
		try {
			if(!imageFile.exists()) {
            	imageFile.createNewFile();
            }
			org.geometerplus.zlibrary.a.k.c.a().a(item.getUrl(), imageFile);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			e.printStackTrace();
		} catch (IOException e) {
            e.printStackTrace();
        }
	}

	/** 清空图片缓存 */
	final void clearCache() {
		// Deletes the whole picture directory. saveBannerImage recreates it when needed.
		File imagesDir = AppSettings.getInstance().getPictureDir();
		if(imagesDir.exists()) {
			FileUtils.delete(imagesDir);
		}
	}
	
}
