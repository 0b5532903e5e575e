/*
 * Every touch event goes both to normal dispatch and to a gesture detector whose listener is wired
 * to onDown and onFling. A fling starts the Scroller and requests layout. Each onLayout then
 * rebuilds the children from the scroller's position, and posts a runnable while the fling is
 * unfinished. When dataChanged is set, the next layout starts again from the left edge.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out from left to right and scrolled sideways. nextX is the scroll position asked
 * for; leftViewIndex is the adapter position just left of the first child shown.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /**
     * -1 means no item is hidden to the left.
     */
    int leftViewIndex = -1;
    int nextX;
    /**
     * Read and cleared in onLayout, which then resets the scroll to the start.
     */
    boolean dataChanged;
    OnItemClickListener onItemClickListener;
    OnItemSelectedListener onItemSelectedListener;
    OnItemLongClickListener onItemLongClickListener;

    private Scroller scroller;
    private GestureDetector gestureDetector;
    private DataSetObserver observer = new HorizontalListViewObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The observer is moved from the old adapter to the new one, so only the current adapter's
        // changes reach it.
        adapter.registerDataSetObserver(observer);
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * getSelectedView returns null and this ignores its position, so the list keeps no selection.
     */
    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    synchronized void reset() {
        leftViewIndex = -1;
        nextX = 0;
        // The in-layout removal does not request another layout pass.
        removeAllViewsInLayout();
    }

    boolean onDown(MotionEvent e) {
        // A touch stops any running fling. Returning true lets the detector go on to report later
        // gestures.
        scroller.forceFinished(true);
        return true;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated, so a leftward swipe raises nextX and shows later items. X
            // may run from 0 to Integer.MAX_VALUE, and Y stays 0.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, Integer.MAX_VALUE, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The non-short-circuit | makes the gesture detector see every event, even when a child
        // consumes it.
        return super.dispatchTouchEvent(event) | gestureDetector.onTouchEvent(event);
    }

    /**
     * Lays the adapter's views side by side from the scroll position on, as far as the width
     * reaches.
     */
    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            reset();
            dataChanged = false;
        }
        // While a fling runs, computeScrollOffset advances it and the scroll position follows.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        nextX = Math.max(0, nextX);
        // All children are dropped and rebuilt on every layout. getView receives null, so no view
        // is reused.
        removeAllViewsInLayout();
        // x is the left edge, on screen, of the view being placed.
        int x = -nextX;
        int index = 0;
        leftViewIndex = -1;
        // Stops after the last item, or once the next view would start at or past the right edge.
        while (index < adapter.getCount() && x < getWidth()) {
            View child = adapter.getView(index, null, this);
            child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            // A view ending at or left of 0 is fully scrolled out, so it is not added, but its
            // index is recorded. For example, with nextX 150 and 100-wide views, item 0 spans -150
            // to -50 and is skipped, and item 1 spans -50 to 50 and is added.
            if (x + child.getMeasuredWidth() <= 0) {
                leftViewIndex = index;
            } else {
                // Passing true adds the child without requesting another layout.
                addViewInLayout(child, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
                child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth();
            index++;
        }
        // An unfinished fling schedules another step after this layout.
        if (!scroller.isFinished()) {
            post(new HorizontalLayoutRunnable(this));
        }
    }
}
