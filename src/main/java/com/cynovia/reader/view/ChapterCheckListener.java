/*
 * After any row click, refreshes the dialog's texts, brings its select-all checkbox in line with
 * the checks and redraws the chapter list.
 */
package com.cynovia.reader.view;

import android.view.View;
import android.widget.AdapterView;

class ChapterCheckListener implements AdapterView.OnItemClickListener {

    final ChapterBatchDialog dialog;

    ChapterCheckListener(ChapterBatchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.dialog.updateTexts();
        this.dialog.syncSelectAllCheckBox();
        this.dialog.adapter.notifyDataSetChanged();
    }

}
