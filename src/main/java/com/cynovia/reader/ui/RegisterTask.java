/*
 * Runs one register request for RegisterFragment. A LoadingDialog shows while AppEngine.register
 * runs on a worker thread with the fragment's username, password and confirmation. On failure the
 * result message is toasted. On success the next screen depends on the fragment's actionCode.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.ApiResult;
import com.cynovia.reader.view.LoadingDialog;

class RegisterTask extends AsyncTask<Void, Void, ApiResult> {
    final RegisterFragment owner;
    private LoadingDialog dialog;

    RegisterTask(RegisterFragment fragment) {
        this.owner = fragment;
    }

    @Override
    protected void onPreExecute() {
        dialog = new LoadingDialog(owner.context);
        dialog.show();
    }

    @Override
    protected ApiResult doInBackground(Void... arg0) {
        return requestChange(arg0);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        handleResult(result);
    }

    protected void handleResult(ApiResult result) {
        dialog.dismiss();
        // Codes below 1 mean failure. For example, 0 or -1 toasts the message, and 1 succeeds.
        if (result.getCode() < 1) {
            String message = result.getMessage();
            Toast.makeText(owner.context, message,
                    Toast.LENGTH_SHORT).show();
        } else {
            // When actionCode is 100, ReaderActivity starts. Any other value, including the
            // default 0, pops the back stack.
            if (owner.actionCode == 100) {
                ReaderActivity.start(owner.context);
            } else {
                // getActivity() must be non-null here.
                owner.getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    protected ApiResult requestChange(Void... params) {
        return AppEngine.getInstance().register(owner.username,
                owner.newPassword, owner.confirmPassword);
    }
}
