/*
 * Sends a login request in the background while a loading dialog is shown, then reports the result
 * on the owner fragment.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.cynovia.reader.model.ApiResult;
import com.cynovia.reader.view.LoadingDialog;

class LoginTask
        extends AsyncTask<Void, Void, ApiResult> {
    final LoginFragment owner;
    final String username;
    final String password;
    private LoadingDialog progressDialog;

    LoginTask(LoginFragment owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    protected ApiResult doInBackground(Void[] params) {
        return requestLogin(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is up before the request
        // starts.
        progressDialog = new LoadingDialog(owner.context);
        progressDialog.show();
    }

    protected void showResult(ApiResult result) {
        if ((progressDialog != null) && (progressDialog.isShowing()))
            progressDialog.dismiss();
        // Code 1 means success here: the form is hidden and the message view is shown. Any other
        // code shows the result's message as a toast.
        if (result.getCode() == 1) {
            owner.loginButton.setVisibility(View.GONE);
            owner.usernameInput.setVisibility(View.GONE);
            owner.passwordInput.setVisibility(View.GONE);
            owner.messageView.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(owner.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    protected ApiResult requestLogin(Void[] params) {
        // Runs on the worker thread and returns the engine's result unchanged.
        return owner.accountService.login(username, password);
    }
}
