/*
 * Loads the hot-word list on a background thread and hands the result to the main thread for
 * display.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.util.UiUtil;

class RecommendLoader implements Runnable {
    final SearchFragment outer;

    RecommendLoader (SearchFragment outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        try {
            // Cleared first so that a failed load leaves null and the updater adds nothing.
            outer.recommendList = null;
            outer.recommendList = outer.recommendRepository.loadHotWords(40);
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            e.printStackTrace();
            outer.recommendList = null;
        }
        UiUtil.getMainHandler().post(outer.recommendUpdateRunnable);
    }
}
