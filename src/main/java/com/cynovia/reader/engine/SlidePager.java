/*
 * A horizontal view group that keeps pages from a PagerAdapter for the current position and its
 * immediate neighbours, laying each at a left offset of its position times its width factor in
 * client widths. setAdapter, setCurrentItem, data-set changes, measuring and size changes all pass
 * through populate, which destroys pages outside that window and creates the missing ones. Before
 * the first layout no width is known, so a turn only requests layout and onLayout performs the
 * scroll later. The current position is saved with the instance state and held in restoredCurItem
 * when it is restored before any adapter is set.
 */
package com.cynovia.reader.engine;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A horizontal pager of equally wide pages: the adapter supplies the page at the current
 * position and its two neighbours, the pager turns only through setCurrentItem (a swipe turns
 * the reader's pages, not this pager's), and the change listener hears which page is selected.
 */
public class SlidePager extends ViewGroup {

	/**
	 * populate uses it to reorder items after new pages are appended at the end of the list.
	 */
	private static final ItemPositionComparator COMPARATOR = new ItemPositionComparator();

	/**
	 * Pages the adapter has instantiated; after populate they lie only in the window around
	 * currentItem.
	 */
	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();

	PagerAdapter adapter;
	int currentItem;
	/**
	 * A restored position waiting for an adapter, or -1 when none is pending; setAdapter applies
	 * it and resets it.
	 */
	private int restoredCurItem = -1;
	private PagerDataObserver observer;
	private PageChangeListener pageChangeListener;
	/**
	 * Set until the first onLayout: before then getClientWidth is not known, so turns defer their
	 * scroll to onLayout.
	 */
	private boolean firstLayout = true;
	/**
	 * Set while onMeasure populates, so views the adapter attaches go through addViewInLayout and
	 * removeViewInLayout instead of requesting another layout.
	 */
	private boolean inLayout;

	public SlidePager(Context context) {
		super(context);
		setWillNotDraw(false);
		setFocusable(true);
		ViewCompat.setAccessibilityDelegate(this, new SlideAccessibilityDelegate(this));
	}

	/**
	 * Pages of the old adapter are destroyed; a position restored before the adapter came is
	 * shown.
	 */
	public void setAdapter(PagerAdapter newAdapter) {
		// The old adapter's pages are destroyed inside a startUpdate/finishUpdate pair, and the
		// pager goes back to position 0 with no scroll.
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
				// always is true because currentItem may already equal the restored position,
				// which would otherwise skip populating.
				setCurrentItemInternal(restoredCurItem, true);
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
		setCurrentItemInternal(item, false);
	}

	private void setCurrentItemInternal(int item, boolean always) {
		if (adapter == null || adapter.getCount() <= 0) {
			return;
		}
		// always forces a repopulate, as after a restore or a data change, even when the position
		// is unchanged.
		if (!always && currentItem == item && items.size() != 0) {
			return;
		}
		// Clamps into the adapter's range: with 5 pages, 9 becomes 4 and -2 becomes 0.
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		// Worked out before populate, which overwrites currentItem.
		boolean dispatchSelected = currentItem != item;
		populate(item);
		if (firstLayout) {
			// The pages exist at once, so they can take content; onLayout scrolls to them.
			if (dispatchSelected && pageChangeListener != null) {
				pageChangeListener.onPageSelected(item);
			}
			requestLayout();
		} else {
			scrollToItem(item, dispatchSelected);
		}
	}

	private void scrollToItem(int item, boolean dispatchSelected) {
		ItemInfo info = infoForPosition(item);
		// With a client width of 1080 and a page offset of 2.0, destX is 2160.
		int destX = info == null ? 0 : (int) (getClientWidth() * info.offset);
		populate();
		scrollTo(destX, 0);
		pageScrolled(destX);
		if (dispatchSelected && pageChangeListener != null) {
			pageChangeListener.onPageSelected(item);
		}
	}

	/**
	 * Re-reads the adapter: pages it no longer holds are destroyed and the current position is
	 * kept within its count.
	 */
	void dataSetChanged() {
		int count = adapter.getCount();
		// Also repopulates when the window is short of three pages but the adapter now has more,
		// e.g. it grew from 1 item to 4.
		boolean needPopulate = items.size() < 3 && items.size() < count;
		int newCurrItem = currentItem;
		// Walks backwards so removing an entry does not shift those not yet visited.
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (ii.position >= count || adapter.getItemPosition(ii.object) == PagerAdapter.POSITION_NONE) {
				items.remove(i);
				adapter.destroyItem(this, ii.position, ii.object);
				needPopulate = true;
			}
		}
		// When the adapter shrinks from 6 items to 3 with position 5 current, position 2 becomes
		// current; with 0 items setCurrentItemInternal returns at once.
		if (count > 0 && newCurrItem >= count) {
			newCurrItem = count - 1;
		}
		if (needPopulate) {
			setCurrentItemInternal(newCurrItem, true);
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
		// currentItem is set even with no adapter, so it is in place once one arrives.
		currentItem = newCurrentItem;
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		// Window example with 5 pages: current 0 gives 0..1, current 2 gives 1..3, current 4 gives
		// 3..4; with 0 pages endPos is -1, so every page is destroyed and none is created.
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
				// Offsets assume every page has the same width factor; with factor 1 the page at
				// position 3 starts 3 client widths in.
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
		// Copies each page's position and width factor into its child's layout params for
		// measuring; decor children keep theirs.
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
		// Any foreign layout params are swapped for fresh defaults, so their values are dropped.
		return generateDefaultLayoutParams();
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize takes the spec's size for EXACTLY and AT_MOST and 0 for UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		inLayout = true;
		populate();
		inLayout = false;
		int width = getClientWidth();
		int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// A page with width factor 1 in a 1080-pixel client area is measured at exactly 1080
			// wide.
			child.measure(MeasureSpec.makeMeasureSpec((int) (width * (lp.isDecor ? 1 : lp.widthFactor)), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Offsets are in client widths, so after a width change the pixel scroll must be worked
		// out again to keep the current page in view.
		if (w != oldw) {
			populate();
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
			// Decor views sit at the scroll position, so they stay on screen as the pager scrolls.
			int left = getPaddingLeft() + (lp.isDecor ? getScrollX() : (int) (width * (ii == null ? 0 : ii.offset)));
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
		}
		if (firstLayout) {
			// Performs the scroll that setCurrentItemInternal deferred before sizes were known,
			// without reporting a selection again.
			scrollToItem(currentItem, false);
		}
		firstLayout = false;
	}

	private void pageScrolled(int xpos) {
		int width = getClientWidth();
		if (pageChangeListener != null && width > 0) {
			// With a width of 1080 and xpos 2200, position is 2, offsetPixels is 40 and the
			// fraction is about 0.037.
			int position = xpos / width;
			int offsetPixels = xpos - position * width;
			pageChangeListener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
		}
	}

	/**
	 * Whether a page lies before (negative direction) or after the current one.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (adapter == null) {
			return false;
		}
		// With 5 pages and position 0, only the positive direction can scroll; at position 4, only
		// the negative one.
		return direction < 0 ? currentItem > 0 : currentItem < adapter.getCount() - 1;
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
			setCurrentItemInternal(saved.position, true);
		} else {
			// Kept until setAdapter can apply it.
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
			// Read back in the order writeToParcel wrote it: the superclass state first, then the
			// position.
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
