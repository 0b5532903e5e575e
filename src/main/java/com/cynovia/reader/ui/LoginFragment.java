/*
 * Shows a username and password form and starts a LoginTask once both are filled. The view is
 * built once and reused. The login button and the password field's keyboard action both go through
 * submitLogin, and LoginTask later swaps the form for a message through the package-private
 * fields.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.util.TaskExecutor;

public class LoginFragment
        extends BaseFragment
        implements View.OnClickListener {
    AppEngine accountService;
    Button loginButton;
    TextView messageView;
    Context context;
    EditText passwordInput;
    private View rootView;
    EditText usernameInput;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on every call, before the cached-view check, so the context and engine are current
        // even when rootView already exists.
        context = getAppContext();
        accountService = AppEngine.getInstance();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_login, container, false);
            usernameInput = ((EditText) rootView.findViewById(R.id.text_username));
            passwordInput = ((EditText) rootView.findViewById(R.id.text_password));
            loginButton = ((Button) rootView.findViewById(R.id.button_login));
            loginButton.setOnClickListener(this);
            ((ImageView) rootView.findViewById(R.id.button_navi)).setOnClickListener(this);
            ((TextView) rootView.findViewById(R.id.fragment_caption)).setText(R.string.page_title_login);
            messageView = ((TextView) rootView.findViewById(R.id.text_message));
            passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
        }
        // A reused view may still hang on its old container; it is detached because a view can
        // have only one parent.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeAllViews();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ids not listed fall through to break and are ignored.
            default:
                break;
            case R.id.button_login:
                submitLogin();
                break;
            case R.id.button_navi:
                // The navigation icon goes back one screen.
                getMainActivity().getNavigator().goBack();
                break;
        }
    }

    /**
     * Package-private so the editor action listener can call it. Input is checked in order, so an
     * empty username is reported first, and the task starts only when neither field is empty. No
     * trimming is done, so a lone space passes.
     */
    final void submitLogin() {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(username))
            Toast.makeText(context, R.string.message_user_name_null, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(password))
            Toast.makeText(context, R.string.message_user_password_null, Toast.LENGTH_SHORT).show();
        else
            TaskExecutor.execute(new LoginTask(this, username, password), new Void[0]);
    }
}
