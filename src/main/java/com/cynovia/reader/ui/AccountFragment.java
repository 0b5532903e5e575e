/*
 * Shows the account screen: a login form when the shared AppEngine reports no session, or a
 * profile with stats, avatar and a menu grid when it does. The fragment observes the engine, and
 * each notification posts RefreshRunnable to the main thread, which calls refreshView() to swap
 * the content inside one LinearLayout container. Helper classes in this package, such as
 * AccountLoginTask, UserInfoLoader, AvatarImageHandler and MenuAdapter, read and write the
 * package-private fields directly, so those fields must be set before the helpers run. engine is
 * assigned in the first onCreateView and must exist before refreshView or onDestroyView.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.SettingsMenuAdapter;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.UserInfo;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.util.UiUtil;
import com.cynovia.reader.view.LoadingDialog;
import com.cynovia.reader.webimageview.ImageHandler;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the click listener for its own buttons and as the Observer of AppEngine. Helpers
 * receive this instance and reach its package-private fields.
 */
public class AccountFragment extends BaseFragment implements
        View.OnClickListener, Observer {

    LayoutInflater inflater;
    Context context;

    AppEngine engine;
    UserInfo userInfo;

    /**
     * Passed to RegisterFragment.newInstance when the register link is tapped. It stays 0 unless
     * setActionCode is called first.
     */
    private int actionCode;

    /**
     * Created in AccountLoginTask.onPreExecute and dismissed in its handleResult through this
     * field.
     */
    LoadingDialog loadingDialog;
    private Button loginButton;
    private EditText usernameInput;
    private EditText passwordInput;
    private TextView aboutLink;
    private TextView registerLink;
    private TextView settingsView;
    private ListView settingsList;
    private GridView menuGrid;

    /**
     * The single root returned by each onCreateView. showLoginForm and showProfile replace its
     * only child.
     */
    private LinearLayout container;
    /**
     * The layout now shown in container. UserInfoLoader posts its UI update through this view.
     */
    View contentView;
    /**
     * Set by showProfile. AvatarImageHandler and UserInfoUpdater write the loaded avatar and image
     * URL into it.
     */
    WebImageView avatarImage;
    TextView nameView;
    TextView scoreView;
    TextView countView;
    TextView signatureView;
    private TextView logoutButton;

    /**
     * One handler shared by each profile layout that is built. It crops every loaded avatar into a
     * circle.
     */
    private ImageHandler imageHandler = new AvatarImageHandler(this);

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Kept because showLoginForm, showProfile and MenuAdapter.getView inflate with it later.
        this.inflater = inflater;

        // The container is built once per fragment instance and reused on later calls. The
        // observer is registered with each view, as onDestroyView removes it, and the content is
        // rebuilt for the session as it is now.
        if (this.container == null) {
            // The app context is used for toasts, the loading dialog and the adapters.
            context = getAppContext();
            this.container = new LinearLayout(context);
            this.container.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            engine = AppEngine.getInstance();
        }
        engine.addObserver(this);
        // Runs before returning, so the container already holds the login or profile layout.
        refreshView();

        // A view can have only one parent. If an earlier hierarchy still holds the container, that
        // parent is emptied so the framework can attach it again without an exception.
        ViewParent parent = this.container.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
        return this.container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addObserver in onCreateView(). Without it the engine would keep this
        // fragment as an observer after its views are gone.
        engine.deleteObserver(this);
    }

    final void refreshView() {
        // Decided on each call. After a login or logout, the engine notification reaches this
        // method through update().
        if (engine.isLoggedIn()) {
            showProfile();
        } else {
            showLoginForm();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored. The settings view opens LoginFragment, and
        // tv_account_login opens AboutFragment.
        switch (v.getId()) {
        case R.id.login_button:
            login();
            break;
        case R.id.tv_account_edit:
            openRegister();
            break;
        case R.id.tv_account_login:
            openAbout();
            break;
        case R.id.logout_button:
            logout();
            break;
        case R.id.settings:
            openLoginPage();
            break;
        }
    }

    private void openLoginPage() {
        MainActivity.showFragment(LoginFragment.newInstance());
    }

    private void openAbout() {
        MainActivity.showFragment(AboutFragment.newInstance());
    }

    private void showLoginForm() {
        // A fresh layout is inflated on each call. With a null root, the layout_ attributes of the
        // XML root are not applied.
        contentView = inflater.inflate(R.layout.fragment_user_login, null);

        loginButton = (Button) contentView.findViewById(R.id.login_button);
        usernameInput = (EditText) contentView
                .findViewById(R.id.input_username);
        passwordInput = (EditText) contentView
                .findViewById(R.id.input_password);
        loginButton.setOnClickListener(this);

        settingsList = (ListView) contentView.findViewById(R.id.list_view);
        // Item clicks from this adapter go to FeedbackClickListener.
        SettingsMenuAdapter settingsAdapter = new SettingsMenuAdapter(context, false);
        settingsAdapter.setItemClickListener(new FeedbackClickListener(this));
        settingsList.setAdapter(settingsAdapter);

        registerLink = (TextView) contentView
                .findViewById(R.id.tv_account_edit);
        registerLink.setOnClickListener(this);

        aboutLink = (TextView) contentView
                .findViewById(R.id.tv_account_login);
        aboutLink.setOnClickListener(this);

        // The keyboard action on the password field takes the same path as the login button.
        passwordInput.setOnEditorActionListener(new LoginEditorListener(this));

        // The container is cleared first, so it holds only one layout at a time.
        container.removeAllViews();
        container.addView(contentView);
    }

    private void openRegister() {
        MainActivity
                .showFragment(RegisterFragment.newInstance(actionCode));
    }

    /**
     * Called from the button and from the password field's editor action. Empty input shows a
     * toast and sends nothing. Otherwise the request runs in AccountLoginTask, off the UI thread.
     */
    final void login() {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The username is checked first, so with both fields empty only the username toast shows.
        // Only an exactly empty string is rejected; a lone space passes.
        if (username.equals("")) {
            Toast.makeText(context, R.string.login_username_empty,
                    Toast.LENGTH_SHORT).show();
        } else if (password.equals("")) {
            Toast.makeText(context, R.string.login_password_empty,
                    Toast.LENGTH_SHORT).show();
        } else {
            TaskExecutor.execute(new AccountLoginTask(this, username, password), new Void[0]);
        }
    }

    private void showProfile() {
        // A new profile layout is inflated each time, and the fields below are rebound to its
        // views.
        contentView = inflater.inflate(R.layout.fragment_user_account, null);

        logoutButton = (TextView) contentView.findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(this);

        nameView = (TextView) contentView.findViewById(R.id.username);
        scoreView = (TextView) contentView.findViewById(R.id.score);
        countView = (TextView) contentView.findViewById(R.id.chapter_count);
        signatureView = (TextView) contentView.findViewById(R.id.signature);
        avatarImage = (WebImageView) contentView.findViewById(R.id.profile_pic);
        avatarImage.setImageHandler(imageHandler);

        menuGrid = (GridView) contentView.findViewById(R.id.grid_view);
        // MenuAdapter inflates its cells through this fragment's inflater field, which
        // onCreateView sets.
        menuGrid.setAdapter(new MenuAdapter(this));

        settingsView = (TextView) contentView.findViewById(R.id.settings);
        settingsView.setOnClickListener(this);

        RelativeLayout profileLayout = (RelativeLayout) contentView
                .findViewById(R.id.profile);
        // Moves the profile block to the top of the drawing order among its siblings.
        profileLayout.bringToFront();

        // User info is fetched on a separate thread. Until UserInfoUpdater runs, the views show
        // the layout's defaults.
        Thread loadTask = new Thread(new UserInfoLoader(this));
        loadTask.start();

        container.removeAllViews();
        container.addView(contentView);
    }

    private void logout() {
        // No view changes here. The screen returns to the login form only through update().
        engine.logout();
    }

    // Scales the bitmap into a circle of the given size.
    Bitmap makeCircleBitmap(Bitmap bitmap, int size) {
        // A square ARGB_8888 bitmap, so pixels outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // Example: size 100 gives center (50, 50) and radius 47, which leaves a 3-pixel margin.
        // Integer division makes size 101 give the same center.
        int radius = size / 2 - 3;
        canvas.drawCircle(size / 2, size / 2, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was already drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own. For example, a 200x100 bitmap at size 100 scales by 0.5
        // and 1.0, so the aspect ratio is not kept.
        matrix.setScale((float) size / bitmap.getWidth(), (float) size
                / bitmap.getHeight());
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.save();
        return output;
    }

    @Override
    public void update(Observable observable, Object data) {
        // update may arrive on whichever thread notifies the engine, so the refresh is posted to
        // the main thread. data is ignored.
        UiUtil.getMainHandler().post(new RefreshRunnable(this));
    }

    /**
     * This takes effect only if it is called before the register link is tapped.
     */
    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }
}
