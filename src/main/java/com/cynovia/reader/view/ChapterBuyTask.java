/*
 * Buys the dialog's checked chapters off the main thread: a non-cancelable LoadingDialog shows
 * during the call, saveChapterIds gets the book id and the list's checked item ids, and the result
 * picks the next view.
 */
package com.cynovia.reader.view;

import android.os.AsyncTask;

import com.cynovia.reader.engine.ReaderDataManager;

class ChapterBuyTask extends AsyncTask {

    final ChapterBatchDialog dialog;

    private LoadingDialog progressDialog;

    @Override
    protected Object doInBackground(Object[] params) {
        return buyInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onBought((Boolean) result);
    }

    public ChapterBuyTask(ChapterBatchDialog dialog) {
        this.dialog = dialog;
        this.progressDialog = new LoadingDialog(this.dialog.context);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog.show();
    }

    protected Boolean buyInBackground(Void... params) {
        try {
            return ReaderDataManager.getInstance().saveChapterIds(dialog.bookId,
                    dialog.chapterList.getCheckedItemIds());
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            return null;
        }
    }

    /**
     * True shows the balance view; false, or null from the caught exception, shows the login
     * prompt, whose button can start this task again.
     */
    protected void onBought(Boolean result) {
        this.progressDialog.dismiss();
        if ((result != null) && (result.booleanValue())) {
            this.dialog.showBalanceView();
        } else {
            this.dialog.showLoginView();
        }
    }

}
