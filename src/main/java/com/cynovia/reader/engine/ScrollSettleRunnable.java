package com.cynovia.reader.engine;

class ScrollSettleRunnable implements Runnable {
    final SlideListView listView;

    ScrollSettleRunnable(SlideListView view) {
        this.listView = view;
    }

    @Override
    public void run() {
        // Resets the scroll state to 0 before finishing the pending scroll.
        listView.setScrollState(0);
        listView.completeScroll();
    }
}
