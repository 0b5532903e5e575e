/*
 * Full-width, centered progress dialog with an optional message. The back key cannot close it, so
 * its owner must call dismiss, as ChapterBuyTask does. The content view is built in onCreate on
 * first show, from whatever message was set by then.
 */
package com.cynovia.reader.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynovia.reader.R;

public class LoadingDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView messageView;

    /**
     * Null keeps the message line hidden.
     */
    private String messageText;

    public LoadingDialog(Context context) {
        super(context, R.style.MaskOpaqueDialog);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = LayoutParams.FILL_PARENT;
        attrs.height = LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);

        setCancelable(false);
    }

    /**
     * Read when the dialog is first shown, so set it before show().
     */
    public void setMessage(String message) {
        this.messageText = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.progress_dialog_2, null);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
        this.messageView = (TextView) view.findViewById(R.id.textview);

        if (messageText != null) {
            this.messageView.setText(messageText);
            this.messageView.setVisibility(View.VISIBLE);
        } else {
            this.messageView.setVisibility(View.GONE);
        }

        setContentView(view);
    }

}
