/*
 * Shows a registration form and submits it. onCreateView reads the action code from the arguments
 * and builds the form once per instance. submit copies the three inputs into fields and validates
 * them in a fixed order. When validation passes, it starts RegisterTask, which reads those fields
 * and actionCode to choose where to go after a successful register. The back image in the title
 * bar pops the back stack.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.util.TaskExecutor;

public class RegisterFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Read from the action_code argument on each onCreateView, and 0 when that argument is absent.
     * RegisterTask checks it after a successful register.
     */
    int actionCode;

    /**
     * The app context, used for toasts and the loading dialog.
     */
    Context context;
    private View contentView;

    private EditText usernameInput;
    private EditText newPasswordInput;
    private EditText confirmInput;
    private Button submitButton;
    private TextView titleView;
    private ImageView backButton;

    /**
     * Written by submit on the UI thread and read by RegisterTask.requestChange on its worker
     * thread.
     */
    String username;
    String newPassword;
    String confirmPassword;

    /**
     * The action code is kept in the arguments, so it is still there when the framework recreates
     * the fragment.
     */
    public static RegisterFragment newInstance(int action) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putInt("action_code", action);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (null != args) {
            actionCode = args.getInt("action_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Runs on every view creation, so actionCode always matches the arguments.
        readArguments();
        context = getAppContext();
        // The form is built once per instance and reused on later onCreateView calls, so typed
        // input is kept.
        if (null == contentView) {
            // Passing the container with false applies its layout params without attaching the
            // view.
            contentView = inflater.inflate(R.layout.fragment_account_edit,
                    container, false);

            usernameInput = (EditText) contentView
                    .findViewById(R.id.register_username);
            newPasswordInput = (EditText) contentView
                    .findViewById(R.id.input_password);
            confirmInput = (EditText) contentView
                    .findViewById(R.id.input_confirm);

            submitButton = (Button) contentView.findViewById(R.id.submit);
            submitButton.setOnClickListener(this);

            titleView = (TextView) contentView.findViewById(R.id.title_tv);
            titleView.setText(R.string.btn_register);
            backButton = (ImageView) contentView.findViewById(R.id.title_iv);
            backButton.setOnClickListener(this);

            confirmInput
                    .setOnEditorActionListener(new RegisterEditorListener(this));
        }
        // A view can have only one parent, so any earlier parent releases it before it is
        // returned.
        ViewParent parent = contentView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_iv:
            // Leaves the form by popping the top back-stack entry.
            getActivity().getSupportFragmentManager().popBackStack();
            break;
        case R.id.submit:
            submit();
            break;
        }
    }

    /**
     * Input is copied into fields before validation, because RegisterTask reads these fields on
     * its worker thread.
     */
    final void submit() {
        username = usernameInput.getText().toString();
        newPassword = newPasswordInput.getText().toString();
        confirmPassword = confirmInput.getText().toString();

        if (validateInput()) {
            TaskExecutor.execute(new RegisterTask(this), new Void[0]);
        }
    }

    private boolean validateInput() {
        boolean valid = false;

        // Checks run in order, and the first failure shows its toast and stops. Example: an empty
        // username with a 3-character password shows only the username toast.
        if (TextUtils.isEmpty(username)) {
            showToast(R.string.login_username_empty);
        } else if (TextUtils.isEmpty(newPassword)) {
            showToast(R.string.login_password_empty);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showToast(R.string.login_confirm_empty);
        } else if (newPassword.length() > 16 || newPassword.length() < 6) {
            showToast(R.string.login_password_invalid);
        } else {
            valid = true;
        }
        // valid becomes true only in the final branch.
        return valid;
    }

    private void showToast(int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }
}
