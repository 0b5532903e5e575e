package com.cynovia.reader.engine;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A horizontal pager of equally wide pages: the adapter supplies the page at the current
 * position and its two neighbours, a swipe or fling settles on a page, and the change listener
 * hears which page is selected.
 */
public class SlideListView extends ViewGroup {

	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_DRAGGING = 1;
	private static final int SCROLL_STATE_SETTLING = 2;

	private static final int MAX_SETTLE_DURATION = 600;
	private static final int MIN_DISTANCE_FOR_FLING = 25;

	private static final ItemPositionComparator COMPARATOR = new ItemPositionComparator();

	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();

	PagerAdapter adapter;
	int currentItem;
	private int restoredCurItem = -1;
	private PagerDataObserver observer;
	private PageChangeListener pageChangeListener;
	private final Runnable endScrollRunnable = new ScrollSettleRunnable(this);
	private Scroller scroller;
	private int scrollState = SCROLL_STATE_IDLE;
	private boolean firstLayout = true;
	private boolean inLayout;

	private boolean isBeingDragged;
	private boolean isUnableToDrag;
	private float lastMotionX;
	private float initialMotionX;
	private float initialMotionY;
	private int touchSlop;
	private int minimumVelocity;
	private int maximumVelocity;
	private int flingDistance;
	private VelocityTracker velocityTracker;

	public SlideListView(Context context) {
		super(context);
		setWillNotDraw(false);
		setFocusable(true);
		scroller = new Scroller(context, new QuinticEaseOutInterpolator());
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledPagingTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		flingDistance = (int) (MIN_DISTANCE_FOR_FLING * context.getResources().getDisplayMetrics().density);
		ViewCompat.setAccessibilityDelegate(this, new SlideAccessibilityDelegate(this));
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(endScrollRunnable);
		super.onDetachedFromWindow();
	}

	void setScrollState(int newState) {
		if (scrollState != newState) {
			scrollState = newState;
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrollStateChanged(newState);
			}
		}
	}

	/**
	 * Pages of the old adapter are destroyed; a position restored before the adapter came is
	 * shown.
	 */
	public void setAdapter(PagerAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
			adapter.startUpdate(this);
			for (ItemInfo ii : items) {
				adapter.destroyItem(this, ii.position, ii.object);
			}
			adapter.finishUpdate(this);
			items.clear();
			currentItem = 0;
			scrollTo(0, 0);
		}
		adapter = newAdapter;
		if (adapter != null) {
			if (observer == null) {
				observer = new PagerDataObserver(this);
			}
			adapter.registerDataSetObserver(observer);
			if (restoredCurItem >= 0) {
				setCurrentItemInternal(restoredCurItem, false, true);
				restoredCurItem = -1;
			} else {
				populate();
				requestLayout();
			}
		}
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		pageChangeListener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Turns to the page at once; the listener hears of it only when the page changes.
	 */
	public void setCurrentItem(int item) {
		setCurrentItemInternal(item, false, false);
	}

	private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
		if (adapter == null || adapter.getCount() <= 0) {
			return;
		}
		if (!always && currentItem == item && items.size() != 0) {
			return;
		}
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		boolean dispatchSelected = currentItem != item;
		populate(item);
		if (firstLayout) {
			// The pages exist at once, so they can take content; onLayout scrolls to them.
			if (dispatchSelected && pageChangeListener != null) {
				pageChangeListener.onPageSelected(item);
			}
			requestLayout();
		} else {
			scrollToItem(item, smoothScroll, dispatchSelected);
		}
	}

	private void scrollToItem(int item, boolean smoothScroll, boolean dispatchSelected) {
		ItemInfo info = infoForPosition(item);
		int destX = info == null ? 0 : (int) (getClientWidth() * info.offset);
		if (smoothScroll) {
			smoothScrollTo(destX);
		} else {
			completeScroll();
			scrollTo(destX, 0);
			pageScrolled(destX);
		}
		if (dispatchSelected && pageChangeListener != null) {
			pageChangeListener.onPageSelected(item);
		}
	}

	private void smoothScrollTo(int x) {
		int sx = getScrollX();
		int dx = x - sx;
		if (dx == 0) {
			completeScroll();
			setScrollState(SCROLL_STATE_IDLE);
			return;
		}
		setScrollState(SCROLL_STATE_SETTLING);
		int width = Math.max(1, getClientWidth());
		int duration = Math.min((int) ((Math.abs(dx) / (float) width + 1) * 200), MAX_SETTLE_DURATION);
		scroller.startScroll(sx, 0, dx, 0, duration);
		ViewCompat.postInvalidateOnAnimation(this);
	}

	/**
	 * Re-reads the adapter: pages it no longer holds are destroyed and the current position is
	 * kept within its count.
	 */
	void dataSetChanged() {
		int count = adapter.getCount();
		boolean needPopulate = items.size() < 3 && items.size() < count;
		int newCurrItem = currentItem;
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (ii.position >= count || adapter.getItemPosition(ii.object) == PagerAdapter.POSITION_NONE) {
				items.remove(i);
				adapter.destroyItem(this, ii.position, ii.object);
				needPopulate = true;
			}
		}
		if (count > 0 && newCurrItem >= count) {
			newCurrItem = count - 1;
		}
		if (needPopulate) {
			setCurrentItemInternal(newCurrItem, false, true);
			requestLayout();
		}
	}

	private void populate() {
		populate(currentItem);
	}

	/**
	 * Makes the pages at the position and beside it, and destroys the others.
	 */
	private void populate(int newCurrentItem) {
		currentItem = newCurrentItem;
		if (adapter == null || scrollState == SCROLL_STATE_SETTLING) {
			return;
		}
		int count = adapter.getCount();
		int startPos = Math.max(0, currentItem - 1);
		int endPos = Math.min(count - 1, currentItem + 1);
		adapter.startUpdate(this);
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (ii.position < startPos || ii.position > endPos) {
				items.remove(i);
				adapter.destroyItem(this, ii.position, ii.object);
			}
		}
		for (int pos = startPos; pos <= endPos; pos++) {
			if (infoForPosition(pos) == null) {
				ItemInfo ii = new ItemInfo();
				ii.position = pos;
				ii.object = adapter.instantiateItem(this, pos);
				ii.widthFactor = adapter.getPageWidth(pos);
				ii.offset = pos * ii.widthFactor;
				items.add(ii);
			}
		}
		Collections.sort(items, COMPARATOR);
		ItemInfo current = infoForPosition(currentItem);
		if (current != null) {
			adapter.setPrimaryItem(this, currentItem, current.object);
		}
		adapter.finishUpdate(this);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			ItemInfo ii = infoForChild(child);
			if (!lp.isDecor && ii != null) {
				lp.position = ii.position;
				lp.widthFactor = ii.widthFactor;
			}
		}
	}

	private ItemInfo infoForChild(View child) {
		for (ItemInfo ii : items) {
			if (adapter.isViewFromObject(child, ii.object)) {
				return ii;
			}
		}
		return null;
	}

	private ItemInfo infoForPosition(int position) {
		for (ItemInfo ii : items) {
			if (ii.position == position) {
				return ii;
			}
		}
		return null;
	}

	private int getClientWidth() {
		return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (!checkLayoutParams(params)) {
			params = generateLayoutParams(params);
		}
		((LayoutParams) params).isDecor |= child instanceof PageMarker;
		if (inLayout) {
			addViewInLayout(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	@Override
	public void removeView(View view) {
		if (inLayout) {
			removeViewInLayout(view);
		} else {
			super.removeView(view);
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return generateDefaultLayoutParams();
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		inLayout = true;
		populate();
		inLayout = false;
		int width = getClientWidth();
		int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(MeasureSpec.makeMeasureSpec((int) (width * (lp.isDecor ? 1 : lp.widthFactor)), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			completeScroll();
			ItemInfo info = infoForPosition(currentItem);
			scrollTo(info == null ? 0 : (int) (getClientWidth() * info.offset), 0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getClientWidth();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			ItemInfo ii = infoForChild(child);
			int left = getPaddingLeft() + (lp.isDecor ? getScrollX() : (int) (width * (ii == null ? 0 : ii.offset)));
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
		}
		if (firstLayout) {
			scrollToItem(currentItem, false, false);
		}
		firstLayout = false;
	}

	@Override
	public void computeScroll() {
		if (!scroller.isFinished() && scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			pageScrolled(scroller.getCurrX());
			ViewCompat.postInvalidateOnAnimation(this);
		} else if (scrollState == SCROLL_STATE_SETTLING) {
			ViewCompat.postOnAnimation(this, endScrollRunnable);
		}
	}

	private void pageScrolled(int xpos) {
		int width = getClientWidth();
		if (pageChangeListener != null && width > 0) {
			int position = xpos / width;
			int offsetPixels = xpos - position * width;
			pageChangeListener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
		}
	}

	/**
	 * Ends a settling scroll at its target and makes the pages around the current one.
	 */
	void completeScroll() {
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
			scrollTo(scroller.getFinalX(), scroller.getFinalY());
		}
		if (scrollState == SCROLL_STATE_SETTLING) {
			setScrollState(SCROLL_STATE_IDLE);
		}
		populate();
	}

	/**
	 * Whether a page lies before (negative direction) or after the current one.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (adapter == null) {
			return false;
		}
		return direction < 0 ? currentItem > 0 : currentItem < adapter.getCount() - 1;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			endDrag();
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN) {
			if (isBeingDragged) {
				return true;
			}
			if (isUnableToDrag) {
				return false;
			}
		}
		if (action == MotionEvent.ACTION_DOWN) {
			lastMotionX = initialMotionX = ev.getX();
			initialMotionY = ev.getY();
			isUnableToDrag = false;
			isBeingDragged = scrollState == SCROLL_STATE_SETTLING;
			if (isBeingDragged) {
				scroller.abortAnimation();
				setScrollState(SCROLL_STATE_DRAGGING);
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			startDragIfMoved(ev);
		}
		trackVelocity(ev);
		return isBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			lastMotionX = initialMotionX = ev.getX();
			initialMotionY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfMoved(ev);
			break;
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocity = (int) velocityTracker.getXVelocity();
				int width = Math.max(1, getClientWidth());
				int page = getScrollX() / width;
				float pageOffset = (getScrollX() - page * width) / (float) width;
				int target;
				if (Math.abs(ev.getX() - initialMotionX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
					target = velocity > 0 ? page : page + 1;
				} else {
					target = (int) (page + pageOffset + 0.5f);
				}
				setCurrentItemInternal(target, true, true);
			}
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (isBeingDragged) {
				scrollToItem(currentItem, true, false);
			}
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	private void startDragIfMoved(MotionEvent ev) {
		float x = ev.getX();
		if (!isBeingDragged) {
			float xDiff = Math.abs(x - initialMotionX);
			float yDiff = Math.abs(ev.getY() - initialMotionY);
			if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
				isBeingDragged = true;
				lastMotionX = x;
				setScrollState(SCROLL_STATE_DRAGGING);
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			} else if (yDiff > touchSlop) {
				isUnableToDrag = true;
			}
		}
		if (isBeingDragged && !items.isEmpty()) {
			int width = getClientWidth();
			float scrollX = getScrollX() + lastMotionX - x;
			lastMotionX = x;
			scrollX = Math.max(width * items.get(0).offset, Math.min(scrollX, width * items.get(items.size() - 1).offset));
			scrollTo((int) scrollX, getScrollY());
			pageScrolled((int) scrollX);
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void endDrag() {
		isBeingDragged = false;
		isUnableToDrag = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.position = currentItem;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		if (adapter != null) {
			setCurrentItemInternal(saved.position, false, true);
		} else {
			restoredCurItem = saved.position;
		}
	}

	/**
	 * The pager's position, kept across a rebuild of the activity.
	 */
	public static class SavedState extends BaseSavedState {
		int position;

		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

		public SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
		}
	}

	/**
	 * A child is a page at a position, or a decor view that stays in place.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public boolean isDecor;
		int position;
		float widthFactor;

		public LayoutParams() {
			super(MATCH_PARENT, MATCH_PARENT);
		}
	}
}
