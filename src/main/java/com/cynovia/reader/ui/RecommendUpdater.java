/*
 * Runs on the main thread after a hot-word load: it appends the new words and splits the whole
 * list into pages of seven.
 */
package com.cynovia.reader.ui;

class RecommendUpdater implements Runnable{
    final SearchFragment outer;

    RecommendUpdater(SearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Cleared here so that a later startRecommendLoad can start a new load thread.
        outer.loadThread = null;
        if (outer.recommendList != null && outer.recommendList.size() > 0) {
            outer.hotWords.addAll(outer.recommendList);
            // Rounds up: 40 words give 5 full pages plus one, so pageCount is 6.
            outer.pageCount = outer.hotWords.size() / 7;
            if ((outer.hotWords.size() % 7) > 0) {
                outer.pageCount += 1;
            }
            if (outer.currentPage == 0) {
                outer.refreshRecommend();
            }
        }
    }
}
