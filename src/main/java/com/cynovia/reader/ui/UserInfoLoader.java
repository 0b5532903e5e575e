/*
 * Fetches user info off the UI thread and stores it in owner.userInfo. When the result is
 * non-null, it posts UserInfoUpdater through contentView so the views are filled on the UI thread.
 * A null result leaves the views as inflated.
 */
package com.cynovia.reader.ui;

class UserInfoLoader implements Runnable {
    final AccountFragment owner;

    UserInfoLoader(AccountFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.userInfo = owner.engine.getUserInfo(true);
        if (owner.userInfo != null) {
            owner.contentView.post(new UserInfoUpdater(this));
        }
    }
}
