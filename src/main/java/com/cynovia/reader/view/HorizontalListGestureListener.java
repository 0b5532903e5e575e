/*
 * Turns gestures on a HorizontalListView into scrolling and item events. Down and fling go back to
 * the view; a scroll adds the finger's distance to nextX and requests layout; a tap or long press
 * finds the child under the finger and reports it to the view's listeners with its adapter
 * position.
 */
package com.cynovia.reader.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView view;

    HorizontalListGestureListener(HorizontalListView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return view.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return view.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (view) {
            // Locked on the view, the same lock HorizontalListViewObserver takes when flagging a
            // data change.
            view.nextX += (int) distanceX;
        }
        view.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = view.getChildAt(i);
            if (isPointInsideView(e, child)) {
                if (view.onItemClickListener != null) {
                    // Adapter position is leftViewIndex + 1 + child index; with leftViewIndex 4
                    // the third child (i = 2) is position 7. Click and selection listeners both
                    // fire for one tap.
                    view.onItemClickListener.onItemClick(view, child, view.leftViewIndex + 1 + i,
                            view.adapter.getItemId(view.leftViewIndex + 1 + i));
                }
                if (view.onItemSelectedListener != null) {
                    view.onItemSelectedListener.onItemSelected(view, child, view.leftViewIndex + 1 + i,
                            view.adapter.getItemId(view.leftViewIndex + 1 + i));
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = view.getChildAt(i);
            if (isPointInsideView(e, child)) {
                if (view.onItemLongClickListener != null) {
                    view.onItemLongClickListener.onItemLongClick(view, child, view.leftViewIndex + 1 + i,
                            view.adapter.getItemId(i + (view.leftViewIndex + 1)));
                }
                break;
            }
        }
    }

    /**
     * Compares raw screen coordinates with the child's on-screen rectangle, so scroll and parent
     * offsets need no adjustment; right and bottom edges count as outside.
     */
    private boolean isPointInsideView(MotionEvent e, View child) {
        Rect rect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();
        rect.set(left, top, right, bottom);
        return (rect.contains((int) e.getRawX(), (int) e.getRawY()));
    }

}
