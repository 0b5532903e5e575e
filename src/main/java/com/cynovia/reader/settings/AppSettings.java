package com.cynovia.reader.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.util.TimeUtil;

import java.io.File;

/**
 * The app's settings, kept in one SharedPreferences file, and the places of its files.
 */
public class AppSettings {
	private static AppSettings instance;

	private SharedPreferences preferences;
	private Context context;

	private AppSettings(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static synchronized AppSettings getInstance() {
		if (instance == null) {
			instance = new AppSettings(ApplicationContextHolder.getContext());
		}
		return instance;
	}

	/**
	 * Reads the stored settings again, so values written by another instance are seen.
	 */
	public static synchronized void load() {
		instance = new AppSettings(ApplicationContextHolder.getContext());
	}

	/**
	 * The address every request to the server starts with; it ends with a slash.
	 */
	public String getServerUrl() {
		return preferences.getString("server_url", "http://localhost:8080/");
	}

	public void setServerUrl(String url) {
		preferences.edit().putString("server_url", url).commit();
	}

	public static int getSavedVersionCode() {
		return getInstance().preferences.getInt("version_code", 0);
	}

	public static void setSavedVersionCode(int versionCode) {
		getInstance().preferences.edit().putInt("version_code", versionCode).commit();
	}

	public static long getWakeUpTime() {
		return getInstance().preferences.getLong("wake_up_time", 0);
	}

	public static void setWakeUpTime(long time) {
		getInstance().preferences.edit().putLong("wake_up_time", time).commit();
	}

	public static void saveElapsedTime() {
		getInstance().preferences.edit().putLong("elapsed_time", TimeUtil.elapsedRealtimeMillis()).commit();
	}

	public static long getSavedElapsedTime() {
		return getInstance().preferences.getLong("elapsed_time", 0);
	}

	/**
	 * How the shelf shows its books: 0 a grid, 1 a list.
	 */
	public int getDisplayMode() {
		return preferences.getInt("display_mode", 0);
	}

	public void setDisplayMode(int mode) {
		preferences.edit().putInt("display_mode", mode).commit();
	}

	/**
	 * Each offline book has a directory named by its id.
	 */
	public File getBookDir(long bookId) {
		return new File(new File(context.getFilesDir(), "books"), String.valueOf(bookId));
	}

	public File getPictureDir() {
		return new File(context.getFilesDir(), "pictures");
	}

	/**
	 * The reader's screen brightness, 1 to 100.
	 */
	public int getBrightness() {
		return preferences.getInt("brightness", 50);
	}

	public void setBrightness(int brightness) {
		preferences.edit().putInt("brightness", brightness).commit();
	}

	/**
	 * The name of the reader's theme, one of Theme.getThemeNames().
	 */
	public String getThemeName() {
		return preferences.getString("theme_name", "defaultLight");
	}

	public void setThemeName(String name) {
		preferences.edit().putString("theme_name", name).commit();
	}

	/**
	 * The name of the reader's PageMode.
	 */
	public String getPageMode() {
		return preferences.getString("page_mode", "Paging");
	}

	public void setPageMode(String mode) {
		preferences.edit().putString("page_mode", mode).commit();
	}

	/**
	 * The name of the reader's scrolling Direction.
	 */
	public String getDirection() {
		return preferences.getString("direction", "Horizontal");
	}

	public void setDirection(String direction) {
		preferences.edit().putString("direction", direction).commit();
	}

	/**
	 * Whether the volume keys turn the reader's pages.
	 */
	public boolean isVolumeKeyPaging() {
		return preferences.getBoolean("volume_key_paging", false);
	}

	public void setVolumeKeyPaging(boolean paging) {
		preferences.edit().putBoolean("volume_key_paging", paging).commit();
	}

	/**
	 * Whether volume down turns to the next page (else volume up does).
	 */
	public boolean isVolumeDownPaging() {
		return preferences.getBoolean("volume_down_paging", true);
	}

	public void setVolumeDownPaging(boolean paging) {
		preferences.edit().putBoolean("volume_down_paging", paging).commit();
	}
}
