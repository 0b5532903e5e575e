/*
 * Main reader menu that shows the book title, an exit button and four entries, each of which
 * replaces this menu with a sub-dialog. One listener per sub-dialog kind is built with the menu
 * and handed to every sub-dialog it opens. Each listener reaches the activity through the
 * package-private reader field. While volume-key paging is on in AppSettings, the menu also
 * catches the volume keys and the menu key so they keep working while it is open.
 */
package com.cynovia.reader.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.ReaderActivity;

public class ReaderMenuDialog extends Dialog implements View.OnClickListener {
	/**
	 * Package-private so the four ReaderMenu listener classes can call the activity.
	 */
	ReaderActivity reader;
	private ImageView exitButton;
	private TextView titleView;
	private ViewGroup buttonContainer;
	private TextView menuButton;
	/**
	 * Each flag records that the matching key went down while this dialog got the event. onKeyUp
	 * acts only when its flag is set, so a release whose press went elsewhere is passed on.
	 */
	private boolean volumeDownPressed = false;
	private boolean volumeUpPressed = false;
	private boolean menuKeyPressed = false;
	/**
	 * Slots 0 to 3 hold the progress, appearance, navigation and settings buttons, in the same
	 * order as the createDialog indices.
	 */
	private View[] menuItems = new View[4];
	
	private ProgressListener progressListener = new ReaderMenuProgressListener(this);
	private AppearanceListener appearanceListener = new ReaderMenuAppearanceListener(this);
	private NavigationListener navigationListener = new ReaderMenuNavigationListener(this);
	private PageModeListener pageModeListener = new ReaderMenuPageModeListener(this);
	
	public ReaderMenuDialog(ReaderActivity reader) {
		super(reader, R.style.ReaderMenuDialogStyle);
		this.reader = reader;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reader_menu_dialog);
		initViews();
	}
	
	private void initViews() {
		exitButton = (ImageView)findViewById(R.id.button_exit);
		exitButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(reader.getBookTitle());
		buttonContainer = (ViewGroup)findViewById(R.id.button_container);
		findViewById(R.id.button_empty).setOnClickListener(this);
		
		menuItems[0] = findViewById(R.id.button_progress);
		menuItems[0].setOnClickListener(this);
		menuItems[1] = findViewById(R.id.button_appearance);
		menuItems[1].setOnClickListener(this);
		menuItems[2] = findViewById(R.id.button_navigation);
		menuItems[2].setOnClickListener(this);
		menuItems[3] = findViewById(R.id.button_settings);
		menuItems[3].setOnClickListener(this);
		
		menuButton = (TextView)findViewById(R.id.button_menu);
		menuButton.setOnClickListener(this);
	}
	
	/**
	 * The menu is dismissed first so only one menu-style dialog shows at a time. The index must be
	 * 0 to 3, because createDialog returns null for any other value.
	 */
	private void openDialog(int index) {
		dismiss();
		createDialog(index).show();
	}
	
	private Dialog createDialog(int index) {
		Dialog dialog = null;
		
		switch (index) {
		case 0:
			// The listener is set before show, which matters because ReadingProgressDialog reads
			// its max and position from it in onCreate.
			dialog = new ReadingProgressDialog(getContext());
			((ReadingProgressDialog)dialog).setListener(progressListener);
			break;
			
		case 1:
			dialog = new AppearanceDialog(getContext());
			((AppearanceDialog)dialog).setAppearanceListener(appearanceListener);
			break;
			
		case 2:
			dialog = new NavigationDialog(getContext());
			((NavigationDialog)dialog).setListener(navigationListener);
			break;
			
		case 3:
			dialog = new PageModeDialog(getContext());
			((PageModeDialog)dialog).setListener(pageModeListener);
			break;
		}
		
		return dialog;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_exit:
			dismiss();
			reader.finish();
			break;
			
		case R.id.button_empty:
			dismiss();
			break;
			
		case R.id.button_progress:
			openDialog(0);
			break;
			
		case R.id.button_appearance:
			openDialog(1);
			break;
			
		case R.id.button_navigation:
			openDialog(2);
			break;
			
		case R.id.button_settings:
			openDialog(3);
			break;
			
		case R.id.button_menu:
			dismiss();
			reader.openMenu();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is handled here only when volume-key paging is on; otherwise all three keys
		// fall through to the default handling.
		if (AppSettings.getInstance().isVolumeKeyPaging()) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				volumeDownPressed = true;
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				volumeUpPressed = true;
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MENU) {
				menuKeyPressed = true;
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (AppSettings.getInstance().isVolumeKeyPaging()) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && volumeDownPressed) {
				reader.handleVolumeDownKey();
				volumeDownPressed = false;
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && volumeUpPressed) {
				reader.handleVolumeUpKey();
				volumeUpPressed = false;
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MENU && menuKeyPressed) {
				// Toggles the menu's visibility; for example, a menu key released while the menu
				// is open closes it.
				if (isShowing()) {
					dismiss();
				} else {
					show();
				}
				menuKeyPressed = false;
				return true;
			}
		}
		
		return super.onKeyUp(keyCode, event);
	}
}
