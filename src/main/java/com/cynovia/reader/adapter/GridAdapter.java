/*
 * Each row is a horizontal LinearLayout of equal-weight FrameLayout cells, one per column, and
 * each cell holds a single item view that subclasses create once and rebind on reuse. The row
 * count is the item count divided by columns, rounded up, plus one when the footer is on. Building
 * the footer row calls LoadMoreListener.onLoadMore. The mutators change the list under a lock and
 * then notify, unless setNotifyEnabled(false) was called, which holds only until the next
 * notifyDataSetChanged.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynovia.reader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lays out a flat item list as rows of `columns` cells, with an optional loading footer as the
 * last row. Subclasses create and bind the view for one item of type T.
 */
public abstract class GridAdapter<T> extends BaseAdapter {
    
    /**
     * Held by reference, not copied. The add, insert and clear methods change it in place, so it
     * must be mutable.
     */
    private List items;
    private ArrayList pendingItems;
    /**
     * Guards the choice of list and its change; the notify that follows runs outside it.
     */
    private final Object lock = new Object();
    /**
     * When false, the mutators skip their notify; notifyDataSetChanged sets it back to true.
     */
    private boolean notifyEnabled = true;
    private final boolean autoSorted = false;
    
    private Context context;

    /**
     * Must be at least 1, since getRowCount divides by it.
     */
    private int columns;

    private LoadMoreListener listener;

    /**
     * Off until setLoadMoreListener or showFooter turns it on.
     */
    private boolean hasFooter;

    /**
     * Inflated on first use, then reused for every footer row.
     */
    private View footerView;

    /**
     * Turns the footer on without notifying, so it shows on the next redraw.
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
        hasFooter = true;
    }
    
    public void showFooter() {
        hasFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        hasFooter = false;
        notifyDataSetChanged();
    }

    public GridAdapter(Context context, List items) {
        this(context, items, 1);
    }

    public GridAdapter(Context context, List items, int columns) {
        this.items = items;
        this.context = context;
        this.columns = columns;
    }

    @Override
    public final int getCount() {
        // Example: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and 4 with the footer. With no
        // items, only the footer row is counted, if it is on.
        int count = getRowCount();
        if (hasFooter)
            count++;
        return count;
    }

    private int getRowCount() {
        return (getItemCount() + columns - 1) / columns;
    }

    @Override
    public Object getItem(int position) {
        // Rows hold several items, so none is returned here; use getItemAt for an item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getItemCount() {
        return items.size();
    }

    
    @SuppressWarnings("unchecked")
    public T getItemAt(int index) {
        return (T) items.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The footer sits right after the last row. onLoadMore runs every time that row is
        // requested, so the listener may be called more than once for one load.
        if (position == getRowCount() && hasFooter) {
            if (listener != null)
                listener.onLoadMore();
            convertView = getFooterView();
        }
        else {
            // A recycled footer cannot serve as a row. This comparison inflates the footer on
            // first use even when no footer is shown.
            if (convertView == getFooterView())
                convertView = null;
            if (convertView == null) {
                convertView = createRow();
            }
            LinearLayout row = (LinearLayout) convertView;
            fillRow(position, row);
        }
        return convertView;
    }

    private void fillRow(int position, LinearLayout row) {
        // Example: with 3 columns, row 2 covers items 6 to 8. With 7 items, cell 0 shows item 6,
        // and cells 1 and 2 hide their old views or stay empty.
        int start = columns * position;
        int end = start + columns;
        for (int itemIndex = start, index = 0; itemIndex < end; itemIndex++, index++) {
            if (index < row.getChildCount()) {
                FrameLayout cell = (FrameLayout) row.getChildAt(index);
                if (itemIndex < getItemCount()) {
                    View oldView = cell.getChildAt(0);
                    View view = getItemView(itemIndex, getItemAt(itemIndex), oldView);
                    // A reused cell's child was rebound in place by getItemView, so only an empty
                    // cell gets the new view.
                    if (oldView == null) {
                        cell.addView(view);
                    }
                    // Shows the view again in case an earlier, shorter row hid it.
                    if (oldView != null)
                        oldView.setVisibility(View.VISIBLE);
                } else {
                    View oldView = cell.getChildAt(0);
                    if (oldView != null)
                        oldView.setVisibility(View.GONE);
                }
            } else {
                FrameLayout cell = new FrameLayout(context);
                // Zero width with weight 1 splits the row evenly. A short last row still gets
                // every cell, so its items keep the same width.
                cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                if (itemIndex < getItemCount()) {
                    View view = getItemView(itemIndex, getItemAt(itemIndex), null);
                    cell.addView(view);
                }
                row.addView(cell);
            }
        }
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /**
     * Subclass hooks receive the item position, not the row position, and an existing cell child
     * is rebound instead of recreated.
     */
    protected View getItemView(int position, T itemData, View convertView) {
        if (convertView == null) {
            convertView = createItemView(position, itemData);
        }
        bindItemView(convertView, position, itemData);
        return convertView;
    }

    protected abstract View createItemView(int position, T itemData);

    protected abstract void bindItemView(View view, int position, T itemData);

    private View getFooterView() {
        if (footerView == null)
            footerView = LayoutInflater.from(context).inflate(R.layout.list_loading, null);
        return footerView;
    }


    @Override
    public int getViewTypeCount() {
        // Type 0 is for item rows and type 1 for the footer, so the list does not hand recycled
        // footers and rows to each other.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getRowCount() ? 1 : 0;
    }

    public void addItem(Object data) {
        synchronized (lock) {
            if (pendingItems != null) {
                pendingItems.add(data);
            } else {
                items.add(data);
            }
        }
        if (notifyEnabled)
            notifyDataSetChanged();
    }

    public void addItems(Collection mItems) {
        synchronized (lock) {
            if (pendingItems != null) {
                pendingItems.addAll(mItems);
            } else {
                items.addAll(mItems);
            }
        }
        if (notifyEnabled)
            notifyDataSetChanged();
    }

    /**
     * The index must lie from 0 to the current size, or List.add throws.
     */
    public void insertItem(Object data, int index) {
        synchronized (lock) {
            if (pendingItems != null) {
                pendingItems.add(index, data);
            } else {
                items.add(index, data);
            }

        }
        if (notifyEnabled)
            notifyDataSetChanged();
    }

    /**
     * Shows these items in place of the ones before.
     */
    public void setItems(List items) {
        synchronized (lock) {
            this.items = items;
        }
        if (notifyEnabled)
            notifyDataSetChanged();
    }

    public void clearItems() {
        synchronized (lock) {
            if (pendingItems != null) {
                pendingItems.clear();
            } else {
                items.clear();
            }
        }
        if (notifyEnabled)
            notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing suppression after each notify means setNotifyEnabled(false) covers only the
        // mutators before the next notify. After setNotifyEnabled(false), addItem(a) and
        // addItem(b), one call here redraws once, and later mutators notify again.
        super.notifyDataSetChanged();
        notifyEnabled = true;
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

}
