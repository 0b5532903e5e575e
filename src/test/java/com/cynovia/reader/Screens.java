package com.cynovia.reader;

import android.widget.ListView;

import com.cynovia.reader.adapter.GridAdapter;
import com.cynovia.reader.model.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What tests do on a list screen as a user would: scroll to the end, count the books.
 */
class Screens {

    /** Scrolls to the list's last row, where its footer asks for the next page. */
    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
    }

    /** Waits until the list shows this many books. */
    static void waitForCount(final ListView list, final int count) throws Exception {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ids(list).size() == count;
            }
        }, 5000);
    }

    /** The ids of the books the list shows, in order. */
    static List<Long> ids(ListView list) {
        GridAdapter books = (GridAdapter) list.getAdapter();
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < books.getItemCount(); i++) {
            ids.add(((Book) books.getItemAt(i)).getId());
        }
        return ids;
    }
}
