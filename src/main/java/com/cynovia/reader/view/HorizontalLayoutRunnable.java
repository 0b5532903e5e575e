/*
 * Asks the horizontal list view to lay out again each time it runs.
 */
package com.cynovia.reader.view;

class HorizontalLayoutRunnable implements Runnable {

    final HorizontalListView view;

    HorizontalLayoutRunnable(HorizontalListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }

}
