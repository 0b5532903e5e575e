package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cynovia.reader.R;

import java.util.List;

class LoadMoreTask
        extends AsyncTask<Void, Void, List> {
    final BaseRefreshListFragment owner;
    private boolean loadFailed = false;

    LoadMoreTask(BaseRefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    protected List doInBackground(Void[] params) {
        return fetchMore(params);
    }

    @Override
    protected void onPostExecute(List result) {
        appendData(result);
    }

    /**
     * A caught failure returns null and sets loadFailed, which appendData tells apart from the end
     * of the list.
     */
    protected List fetchMore(Void[] params) {
        List page = null;
        try {
            page = owner.fetchPage(owner.pagedSource, owner.pageIndex);
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            loadFailed = true;
        }
        return page;
    }

    protected void appendData(List page) {
        // A non-empty page is appended and pageIndex advances by one. A failure says so and keeps
        // the footer, which asks again when it is shown next.
        if (loadFailed) {
            Toast.makeText(owner.context, owner.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        } else if ((page != null) && (!page.isEmpty())) {
            owner.adapter.addItems(page);
            owner.pageIndex += 1;
        } else {
            // A null or empty page hides the footer; the toast shows only if the list already has
            // items.
            owner.adapter.hideFooter();
            if (owner.adapter.getItemCount() > 0)
                Toast.makeText(owner.context, owner.getString(R.string.refresh_list_all_data_loaded), Toast.LENGTH_SHORT).show();
        }
    }
}
