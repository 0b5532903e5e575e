/*
 * Posted to the main thread by AccountFragment.update, so refreshView rebuilds the account screen
 * on the UI thread.
 */
package com.cynovia.reader.ui;

class RefreshRunnable implements Runnable {
    final AccountFragment owner;

    RefreshRunnable(AccountFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.refreshView();
    }
}
