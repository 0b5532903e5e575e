/*
 * Runs a launch screen that plays a timed slideshow and opens the main screen when the start
 * button is tapped or the user swipes right to left. onCreate binds the views, starts an update
 * check on a new thread, and builds the slide list from BannerManager bitmaps or three bundled
 * images. It then starts a timer whose task is given this activity. Either way out first stores
 * the version code and may activate on a first start, then cancels the timer and finishes.
 */
package com.cynovia.reader.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.engine.BannerManager;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.activation.ActivationManager;
import com.cynovia.reader.model.BannerItem;
import com.cynovia.reader.util.AppMetadata;
import com.cynovia.reader.util.AppPackageUtil;
import com.cynovia.reader.util.UiUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class LauncherActivity extends BaseActivity implements View.OnClickListener {
	// 幻灯片
	ImageView slideImage1;
	private ImageView slideImage2;
	ImageView slideImage3;
	ImageView startButton;
	TextView titleView;
	private Timer slideTimer;
	/**
	 * Drawables for the slideshow, filled in loadBanners; it stays empty if the manager returns an
	 * empty list.
	 */
	List slideDrawables = new ArrayList();
	private float touchDownX, touchUpX;
	private Resources resources;
	/**
	 * 当前显示的图片id
	 */
	int slideIndex = 0;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private Intent launchIntent;

	BookStore bookStore;
	private BannerManager bannerManager;
	List bannerList;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_layout);
		launchIntent = getIntent();
		startButton = (ImageView) findViewById(R.id.startbotton);
		titleView = (TextView) findViewById(R.id.launch_title);
		slideImage1 = (ImageView) findViewById(R.id.slideimage1);
		slideImage2 = (ImageView) findViewById(R.id.slideimage2);
		slideImage3 = (ImageView) findViewById(R.id.slideimage3);
		resources = getResources();
		initData();
		loadBanners();
		startButton.setOnClickListener(this);
	}
	/**
	 * 加载广告数据
	 */
	private void loadBanners() {
		bannerManager = new BannerManager();
		bannerList = bannerManager.getBannerList();
		// Bitmaps are added in list order. The first missing one appends the three bundled images
		// and stops, so two loaded bitmaps followed by a miss give five slides.
		if (bannerList != null) {
			for (Iterator iterator = bannerList.iterator(); iterator.hasNext();) {
				BannerItem item = (BannerItem) iterator.next();
				Bitmap bitmap = bannerManager.getBannerBitmap(item.getUrl());
				if (bitmap != null) {
					BitmapDrawable bitmapDrawable = new BitmapDrawable(
							resources, bitmap);
					slideDrawables.add(bitmapDrawable);
				} else {
					slideDrawables.add(resources
							.getDrawable(R.drawable.banner_1));
					slideDrawables.add(resources
							.getDrawable(R.drawable.banner_2));
					slideDrawables.add(resources
							.getDrawable(R.drawable.banner_3));
					break;
				}
			}
		} else {
			slideDrawables.add(resources.getDrawable(R.drawable.banner_1));
			slideDrawables.add(resources.getDrawable(R.drawable.banner_2));
			slideDrawables.add(resources.getDrawable(R.drawable.banner_3));
			// With no list, three titled placeholder items are built to match the three bundled
			// slides.
			bannerList = new ArrayList();
			BannerItem item1=new BannerItem();
			item1.setTitle(getString(R.string.banner_1));
			BannerItem item2=new BannerItem();
			item2.setTitle(getString(R.string.banner_2));
			BannerItem item3=new BannerItem();
			item3.setTitle(getString(R.string.banner_3));
			bannerList.add(item1);
			bannerList.add(item2);
			bannerList.add(item3);
		}
		startSlideshow();

		// The refresh is requested after the list above has been read, so it does not change the
		// slides just built.
		bannerManager.updateBanners();
	}

	/**
	 * 初始化内容模块
	 */
	private void initData() {
		bookStore = new BookStore();
		new Thread(new UpdateCheckRunnable(this)).start();
	}

	/**
	 * 开始播放幻灯片
	 */
	private void startSlideshow() {
		slideTimer = new Timer();
		slideIndex = 0;
		// The task first runs after 2 s and then every 3 s, on the Timer's own background thread.
		slideTimer.schedule(new BannerTimerTask(this), 2000, 3000);
	}

	/**
	 * 按钮点击,主页面
	 */
	@Override
	public void onClick(View view) {
		handleStart();
		openMainActivity();
	}

	private void handleStart() {
		AppSettings.load();
		// A saved code of 0 marks a first start; once it is set, later starts skip this block.
		if (AppSettings.getSavedVersionCode() == 0) {
			AppSettings.setSavedVersionCode(AppMetadata.getVersionCode());
			if (isFirstInstall()) {
				// 激活
				ActivationManager.getInstance().activate();
			}
		}
	}

	private boolean isFirstInstall() {
		PackageInfo pkgInfo = AppPackageUtil.getPackageInfo();
		// Equal install and update times mean no update since installation, so an upgraded install
		// does not activate. Missing package info counts as not a first install.
		return pkgInfo != null
				&& pkgInfo.firstInstallTime == pkgInfo.lastUpdateTime;
	}

	/**
	 * 打开主界面
	 */
	private void openMainActivity() {
		// The timer is stopped before finishing, so its task no longer runs against the closing
		// activity.
		if (slideTimer != null) {
			slideTimer.cancel();
		}
		MainActivity.start(LauncherActivity.this);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving without start or a swipe stops the slideshow too.
		if (slideTimer != null) {
			slideTimer.cancel();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			touchUpX = event.getX();
			// 从右向左滑动
			if (touchDownX - touchUpX > 0) {
				handleStart();
				openMainActivity();
			}
			break;
		}
		// The superclass result is returned, so a swipe is not marked as consumed here.
		return super.onTouchEvent(event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The screen-size task is posted rather than run at once, so it runs in a later
		// main-thread pass after attachment.
		UiUtil.getMainHandler().post(new ScreenSizeRunnable(this));
	}
}
