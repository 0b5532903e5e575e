/*
 * Runs one login request for AccountFragment. It shows a LoadingDialog on the UI thread, calls
 * engine.login on a worker thread, then dismisses the dialog and handles the ApiResult. A failure
 * toasts the result message. A success changes no views here, because AccountFragment switches to
 * the profile only when the engine notifies it.
 */
package com.cynovia.reader.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.cynovia.reader.model.ApiResult;
import com.cynovia.reader.view.LoadingDialog;

class AccountLoginTask extends AsyncTask<Void, Void, ApiResult> {

    final AccountFragment owner;
    final String username;
    final String password;

    AccountLoginTask(AccountFragment fragment, String username, String password) {
        this.owner = fragment;
        this.username = username;
        this.password = password;
    }

    @Override
    protected void onPreExecute() {
        // Stored on the fragment, so handleResult dismisses the same dialog.
        owner.loadingDialog = new LoadingDialog(owner.context);
        owner.loadingDialog.show();
    }

    @Override
    protected ApiResult doInBackground(Void... params) {
        return requestLogin(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        handleResult(result);
    }

    protected void handleResult(ApiResult result) {
        owner.loadingDialog.dismiss();
        // Codes 0 and below mean failure. For example, code 0 toasts the message, and code 1 takes
        // the success branch.
        if (result.getCode() <= 0) {
            String message = result.getMessage();
            Toast.makeText(owner.context, message,
                    Toast.LENGTH_SHORT).show();
        } else {
            // The cast requires getActivity() to be a MainActivity. RESULT_OK is set and ReaderActivity is
            // opened only when isForResult is set.
            if (((MainActivity) owner.getActivity()).isForResult()) {
                owner.getActivity().setResult(Activity.RESULT_OK);
                ReaderActivity.start(owner.context);
            }
        }
    }

    protected ApiResult requestLogin(Void... params) {
        // 执行登录
        return owner.engine.login(username, password);
    }
}
