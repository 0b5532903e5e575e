/*
 * When the animation it listens to ends, repaints the hexagon with the layout's back color and the
 * stored text; start and repeat do nothing.
 */
package com.cynovia.reader.view;

import android.view.animation.Animation;

class HexagonAnimationListener implements Animation.AnimationListener {

    final RecommendLayout layout;
    final HexagonView hexagon;
    final String text;

    HexagonAnimationListener(RecommendLayout layout, HexagonView hexagon, String text) {
        this.layout = layout;
        this.hexagon = hexagon;
        this.text = text;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to do
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The color is read from the layout at end time, not when the listener was built.
        hexagon.setBackColor(layout.getBackColor());
        hexagon.setText(text);
        hexagon.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to do
    }

}
