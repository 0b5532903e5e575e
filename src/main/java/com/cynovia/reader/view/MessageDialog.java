/*
 * Full-width dialog anchored to the bottom of the screen with a title, message, action button and
 * dismiss button. The setters only store values; onCreate applies them the first time the dialog
 * is shown, so they must be called before then. The back key can close it.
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
import android.widget.Button;
import android.widget.TextView;

import com.cynovia.reader.R;

public class MessageDialog extends Dialog {

    private Button dismissButton;
    private Button actionButton;
    private TextView titleView;
    private TextView messageView;

    private String titleText;
    private String messageText;

    private View.OnClickListener actionListener;
    private View.OnClickListener dismissListener;

    public MessageDialog(Context context) {
        super(context, R.style.ButtonDialog);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = LayoutParams.FILL_PARENT;
        attrs.height = LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        window.setAttributes(attrs);

        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.message_dialog, null);
        this.dismissButton = (Button) view.findViewById(R.id.dismiss);
        this.actionButton = (Button) view.findViewById(R.id.action);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.messageView = (TextView) view.findViewById(R.id.message);

        // initiate each view in onCreate
        if (titleText != null) {
            this.titleView.setText(titleText);
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.INVISIBLE);
        }
        if (messageText != null) {
            this.messageView.setText(messageText);
        }

        setContentView(view);

        // Without an action listener the action button gets no click handler here.
        if (actionListener != null) {
            this.actionButton.setOnClickListener(actionListener);
        }
        // A custom dismiss listener replaces DismissClickListener, so it must close the dialog
        // itself if that is wanted.
        if (dismissListener != null) {
            this.dismissButton.setOnClickListener(dismissListener);
        } else {
            this.dismissButton.setOnClickListener(new DismissClickListener(this));
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDismissListener(View.OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
