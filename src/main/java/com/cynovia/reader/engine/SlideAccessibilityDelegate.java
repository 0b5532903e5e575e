/*
 * Accessibility support for SlidePager. It reports the pager as scrollable when the adapter has
 * more than one page. It offers the scroll-forward and scroll-backward actions only in directions
 * the pager can still move. It carries out those actions by moving the current item one step.
 */
package com.cynovia.reader.engine;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class SlideAccessibilityDelegate extends AccessibilityDelegateCompat {
    final SlidePager listView;

    SlideAccessibilityDelegate(SlidePager view) {
        this.listView = view;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host,
            AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(SlidePager.class.getName());
        AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        recordCompat.setScrollable(hasMultiplePages());
        // Only scroll events carry counts, and the from and to index are both the current item;
        // e.g. 12 pages at item 3 report count 12 and range 3 to 3.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED
                && this.listView.adapter != null) {
            recordCompat.setItemCount(this.listView.adapter.getCount());
            recordCompat.setFromIndex(this.listView.currentItem);
            recordCompat.setToIndex(this.listView.currentItem);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(SlidePager.class.getName());
        info.setScrollable(hasMultiplePages());
        // Direction 1 is forward, toward higher items; -1 is backward.
        if (listView.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (listView.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action,
            Bundle args) {
        // Actions the base delegate handles take precedence; only unhandled actions reach the
        // switch.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                if (listView.canScrollHorizontally(1)) {
                    // The same check as in the node info guards the move, so a scroll action at
                    // either end returns false.
                    listView.setCurrentItem(listView.currentItem + 1);
                    return true;
                }
                return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                if (listView.canScrollHorizontally(-1)) {
                    listView.setCurrentItem(listView.currentItem - 1);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * No adapter or a single page counts as not scrollable.
     */
    private boolean hasMultiplePages() {
        return listView.adapter != null && listView.adapter.getCount() > 1;
    }
}
