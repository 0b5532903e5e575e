/*
 * Wraps a subclass-supplied view in a vertical LinearLayout with a hidden LoadingLayout header
 * above it. onInterceptTouchEvent watches each gesture and claims it once the finger has moved
 * down past the touch slop while isReadyForPull holds. onTouchEvent then drags the header and, on
 * release past the header's height, sets refreshing and calls the OnRefreshListener. While
 * refreshing, touches go straight to the child, until onRefreshComplete hides the header again.
 */
package com.cynovia.reader.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.cynovia.reader.R;

/**
 * A view that the user pulls down from its top to refresh it. The header shows while pulling;
 * released past its height, the view refreshes until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final LoadingLayout header;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A downward move must exceed this distance before a pull starts, so small jitters still
        // reach the child view.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LoadingLayout(context);
        header.setLabel(R.string.pull_to_refresh_pull_label);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This runs inside the base constructor, before the subclass's fields and constructor body
        // are set, so implementations should use only their arguments.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the view shows its top, so a pull down means refresh.
     */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getLoadingLayoutProxy() {
        return header;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends the refreshing state set on ACTION_UP in onTouchEvent; until then no gesture is
     * intercepted.
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.setLabel(R.string.pull_to_refresh_pull_label);
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Every later move is measured from this point, and each new gesture starts not
            // pulling.
            downY = event.getY();
            pulling = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // Recomputed on every move, and an upward move is negative so it never pulls; with
            // touchSlop 16 and downY 100, y 110 gives 10 (false), y 120 gives 20 (true if
            // isReadyForPull); once true, the rest of the gesture comes to onTouchEvent.
            pulling = event.getY() - downY > touchSlop && isReadyForPull();
            break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return false;
        }
        // Halved so the header moves half as far as the finger: a 300px drag gives 150.
        float pulled = (event.getY() - downY) / 2;
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            header.setVisibility(VISIBLE);
            // The top padding grows only past the header's height: height 100 and pulled 150 give
            // padding 50, below that 0.
            header.setPadding(0, (int) Math.max(0, pulled - header.getHeight()), 0, 0);
            header.setLabel(pulled > header.getHeight() ? R.string.pull_to_refresh_release_label
                    : R.string.pull_to_refresh_pull_label);
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            pulling = false;
            header.setPadding(0, 0, 0, 0);
            // Only ACTION_UP past the header's height refreshes; a cancel, or a short pull, hides
            // the header.
            if (pulled > header.getHeight() && event.getAction() == MotionEvent.ACTION_UP) {
                refreshing = true;
                header.setLabel(R.string.pull_to_refresh_refreshing_label);
                if (listener != null) {
                    // The listener must call onRefreshComplete later, or this view stays
                    // refreshing.
                    listener.onRefresh(this);
                }
            } else {
                header.setVisibility(GONE);
            }
            return true;
        }
        return true;
    }
}
