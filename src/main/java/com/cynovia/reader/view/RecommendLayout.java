/*
 * Lays out seven HexagonView children in three centred rows of two, three and two. The constructor
 * creates all seven hidden. setWords gives each child its word as a tag and starts a flip on every
 * child. onMeasure works out one item size from the given width and height and stores it in the
 * shared RecommendSizes. onLayout reads that stored size, so it depends on a measure pass having
 * run first. getBackColor hands out the colours in turn from a counter that persists across
 * setWords calls.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.cynovia.reader.R;
import com.cynovia.reader.util.UiUtil;

import java.util.List;

/**
 * Seven hexagons in rows of two, three and two, each showing a word; new words turn the hexagons
 * over, and each comes back in the next colour.
 */
public class RecommendLayout extends ViewGroup {
    /**
     * Cycled by getBackColor; the count of colours need not match the count of hexagons.
     */
    private static final int[] COLORS = { R.color.search_recommend_back_color_one,
            R.color.search_recommend_back_color_two, R.color.search_recommend_back_color_three,
            R.color.search_recommend_back_color_four, R.color.search_recommend_back_color_five,
            R.color.search_recommend_back_color_six, R.color.search_recommend_back_color_seven };
    /**
     * These counts add up to seven, the number of children the constructor adds. onLayout takes
     * one child per slot, so the two must change together.
     */
    private static final int[] ROWS = { 2, 3, 2 };

    View.OnClickListener clickListener;
    private RecommendSizes sizes = new RecommendSizes(this);
    private HeightCalculator heightCalculator = new PlainHeightCalculator(this);
    /**
     * Never reset, so colours continue from where the last setWords left off.
     */
    private int colorIndex;

    public RecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizes.setPadding(UiUtil.dpToPx(12.0F));
        sizes.setSpacingX(UiUtil.dpToPx(8.0F));
        sizes.setSpacingY(UiUtil.dpToPx(8.0F));
        for (int i = 0; i < 7; i++) {
            HexagonView hexagon = new HexagonView(context);
            hexagon.setOnClickListener(new RecommendClickListener(this));
            // Stays hidden until setWords gives this hexagon a word.
            hexagon.setVisibility(INVISIBLE);
            addView(hexagon);
        }
    }

    public void setChildOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * The hexagons past the last word are hidden; a hexagon's tag is its word.
     */
    public void setWords(List words) {
        for (int i = 0; i < getChildCount(); i++) {
            HexagonView hexagon = (HexagonView) getChildAt(i);
            // A list shorter than seven leaves the remaining hexagons without a word. An element
            // that is not a String throws ClassCastException.
            String word = i < words.size() ? (String) words.get(i) : null;
            hexagon.setTag(word);
            hexagon.setVisibility(word == null ? INVISIBLE : VISIBLE);
            // Every hexagon flips, hidden ones included, and each gets its own listener holding
            // that hexagon's word.
            Animation flip = new FlipAnimation(0, 180);
            flip.setDuration(400);
            flip.setAnimationListener(new HexagonAnimationListener(this, hexagon, word));
            hexagon.startAnimation(flip);
        }
    }

    int getBackColor() {
        // The counter advances on every call, so the eighth call uses COLORS[7 % 7], the first
        // colour again.
        return getResources().getColor(COLORS[colorIndex++ % COLORS.length]);
    }

    /**
     * Without an exact height the layout takes the screen's height below the title and search
     * bar.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST, the wanted height is capped at the available size. For UNSPECIFIED, the
        // given size is ignored and the wanted height is used.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = heightCalculator.computeHeight(height);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        // Three columns share the width after the padding on both sides and two gaps. With a width
        // of 360, padding 24 and spacing 16, this gives (360 − 48 − 32) / 3 = 93.
        int itemWidth = (width - 2 * sizes.getPadding() - 2 * sizes.getSpacingX()) / 3;
        int rowHeight = (height - 2 * sizes.getPadding() - 2 * sizes.getSpacingY()) / 3;
        sizes.setItemWidth(itemWidth);
        // The height is 87% of the width, 93 × 87 / 100 = 80. It is lowered to fit one of three
        // rows, and it is kept at zero or above when the padding and gaps exceed the height.
        sizes.setItemHeight(Math.max(0, Math.min(itemWidth * 87 / 100, rowHeight)));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(sizes.getItemWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(sizes.getItemHeight(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int stepX = sizes.getItemWidth() + sizes.getSpacingX();
        int stepY = sizes.getItemHeight() + sizes.getSpacingY();
        // The block is three items tall with two gaps between them. Adding back one spacing to 3 ×
        // stepY gives that total, and half of what remains goes above it.
        int top = (b - t - 3 * stepY + sizes.getSpacingY()) / 2;
        int index = 0;
        for (int row = 0; row < ROWS.length; row++) {
            // Rows of two start half a step further in than the row of three, so the hexagons
            // interlock.
            int left = sizes.getPadding() + (3 - ROWS[row]) * stepX / 2;
            for (int column = 0; column < ROWS[row]; column++, index++) {
                int x = left + column * stepX, y = top + row * stepY;
                // Children are used in order, so words fill the first row from left to right, then
                // the second row, then the third.
                getChildAt(index).layout(x, y, x + sizes.getItemWidth(), y + sizes.getItemHeight());
            }
        }
    }
}
