package com.cynovia.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.adapter.GridAdapter;
import com.cynovia.reader.model.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What tests do on a list screen as a user would: tap a shown text, scroll to the end.
 */
class Screens {

    /** Taps the shown view with this text, or its nearest parent that takes taps. */
    static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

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
