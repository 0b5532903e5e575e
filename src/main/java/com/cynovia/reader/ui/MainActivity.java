package com.cynovia.reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.cynovia.reader.R;

/**
 * The main screen: a content area with the bottom tabs store, classification, search and mine.
 * Pages opened from a tab are pushed onto the back stack, so back returns to the page before.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	static final int LOGIN_PAGE = 5;
	private static final int RECHARGE_PAGE = 6;

	private static MainActivity instance;

	private SparseArray<Fragment> tabs = new SparseArray<Fragment>();

	private static final int[] TAB_IDS = { R.id.btn_home_recommend, R.id.btn_home_classification,
			R.id.btn_home_search, R.id.btn_home_mine };

	public static void start(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Opens the main screen at the mine tab and hands the tab the code: 1 from the shelf, 100 to
	 * log in and then read.
	 */
	public static void start(Context context, int code) {
		Intent intent = new Intent(context, MainActivity.class).putExtra("code", code);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Opens a page of the main screen from anywhere, such as the login page (5).
	 */
	public static void openPage(Context context, int page) {
		Intent intent = new Intent(context, MainActivity.class).putExtra("page", page);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Opens the recharge page, for instance from the reader when the balance is too low.
	 */
	public static void openRecharge(Context context) {
		openPage(context, RECHARGE_PAGE);
	}

	/**
	 * The shown main screen, or null when there is none.
	 */
	public static MainActivity getInstance() {
		return instance;
	}

	/**
	 * Shows the fragment in the content area above the current page.
	 */
	public static void showFragment(Fragment fragment) {
		instance.getSupportFragmentManager().beginTransaction().replace(R.id.main_content_view, fragment)
				.addToBackStack(null).commit();
	}

	/**
	 * What goes back through the pushed pages: this screen.
	 */
	public MainActivity getNavigator() {
		return this;
	}

	/**
	 * Goes back through the pages pushed by showFragment.
	 */
	public void goBack() {
		getSupportFragmentManager().popBackStack();
	}

	/**
	 * Forgets a tab's screen that is no longer shown, so the tab builds it anew.
	 */
	public void recycleFragment(Fragment fragment) {
		int index = tabs.indexOfValue(fragment);
		if (index >= 0 && !fragment.isVisible()) {
			tabs.removeAt(index);
		}
	}

	/**
	 * True when the main screen was opened to log in and then read (code 100).
	 */
	public boolean isForResult() {
		return getIntent().getIntExtra("code", 0) == 100;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.main_layout);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		if (savedInstanceState == null) {
			selectTab(R.id.btn_home_recommend);
			openCode(getIntent());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		openCode(intent);
	}

	private void openCode(Intent intent) {
		int code = intent.getIntExtra("code", 0);
		if (code != 0) {
			selectTab(R.id.btn_home_mine);
			((MineFragment) tabs.get(R.id.btn_home_mine)).setStartPage(code);
		}
		showPage(intent.getIntExtra("page", 0));
	}

	/**
	 * Pushes the page with this number; a number without a page does nothing.
	 */
	private void showPage(int page) {
		switch (page) {
		case LOGIN_PAGE:
			showFragment(LoginFragment.newInstance());
			break;
		case RECHARGE_PAGE:
			showFragment(PaymentFragment.newInstance());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * The search tab takes the back key first, to go from its results back to the hot words.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_content_view);
		if (keyCode == KeyEvent.KEYCODE_BACK && shown instanceof SearchFragment
				&& ((SearchFragment) shown).handleBack(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		selectTab(view.getId());
	}

	/**
	 * Marks the tab and shows its screen in place of every page pushed so far.
	 */
	private void selectTab(int tabId) {
		for (int id : TAB_IDS) {
			findViewById(id).setSelected(id == tabId);
		}
		FragmentManager manager = getSupportFragmentManager();
		manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		Fragment shown = manager.findFragmentById(R.id.main_content_view);
		Fragment tab = tabs.get(tabId);
		if (tab == null) {
			tab = createTab(tabId);
			tabs.put(tabId, tab);
		}
		// A tab's screen leaves by detach, so one with pages of its own keeps them when it comes
		// back.
		FragmentTransaction transaction = manager.beginTransaction();
		if (shown != null && shown != tab) {
			transaction.detach(shown);
		}
		if (tab != null && tab.isDetached()) {
			transaction.attach(tab);
		} else if (tab != null && !tab.isAdded()) {
			transaction.add(R.id.main_content_view, tab);
		}
		transaction.commit();
	}

	/**
	 * The screen of a tab; null while the tab has none.
	 */
	private Fragment createTab(int tabId) {
		switch (tabId) {
		case R.id.btn_home_recommend:
			return StoreFragment.newInstance();
		case R.id.btn_home_classification:
			return ClassificationFragment.newInstance();
		case R.id.btn_home_search:
			return SearchFragment.newInstance();
		case R.id.btn_home_mine:
			return MineFragment.newInstance();
		default:
			return null;
		}
	}
}
