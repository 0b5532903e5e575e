package com.cynovia.reader.ui;

import android.view.View;

class NavClickListener implements View.OnClickListener {
    final InfoFragment fragment;

    NavClickListener(InfoFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.getMainActivity().getNavigator().goBack();
    }
}
