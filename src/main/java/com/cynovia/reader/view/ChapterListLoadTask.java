/*
 * Loads the chapter list for the dialog's book off the main thread and fills the dialog with it.
 * The background step also stores the user account in the dialog; the result step shows the
 * balance in the header, pre-checks and scrolls to the starting chapter, or reveals the failure
 * text.
 */
package com.cynovia.reader.view;

import android.os.AsyncTask;
import android.view.View;

import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.engine.ReaderDataManager;
import com.cynovia.reader.model.Category;

import java.util.List;

class ChapterListLoadTask extends AsyncTask {

    final ChapterBatchDialog dialog;

    ChapterListLoadTask(ChapterBatchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showChapters((List) result);
    }

    /**
     * Returns null when no user is logged in or the load throws; showChapters treats either as
     * failure.
     */
    protected List loadInBackground(Void... params) {
        if (AppEngine.getInstance().isLoggedIn()) {
            this.dialog.userAccount = AppEngine.getInstance().getUserInfo(true);
            try {
                return ReaderDataManager.getInstance().loadRecords(this.dialog.bookId,
                        AppEngine.getInstance().getUserId());
            } catch (org.geometerplus.zlibrary.a.k.b e) {
                return null;
            }
        } else {
            return null;
        }
    }

    protected void showChapters(List result) {
        if (dialog.userAccount != null) {
            dialog.updateHeaderCount(dialog.userAccount.getBalance());
        }
        if (result != null) {
            dialog.loadingBar.setVisibility(View.GONE);
            dialog.adapter.setItems(result);
            for (int index = 0; index < result.size(); index++) {
                long chapterId = ((Category) result.get(index)).getId();
                if (dialog.chapterId == chapterId) {
                    // Positions are offset by the header count, so with one header the chapter at
                    // index 4 is checked at list position 5.
                    dialog.chapterList.setItemChecked(index
                            + dialog.chapterList.getHeaderViewsCount(), true);
                    dialog.chapterList.setSelection(index
                            + dialog.chapterList.getHeaderViewsCount());
                }
            }
            // Refreshes count, price and Buy state to include the pre-checked chapter.
            dialog.updateTexts();
        } else {
            dialog.loadingBar.setVisibility(View.GONE);
            dialog.emptyText.setVisibility(View.VISIBLE);
        }
    }

}
