package com.cynovia.reader.engine;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Computes (t-1)^5 + 1. So 0 maps to 0, 1 maps to 1, and 0.5 maps to 0.96875.
        t -= 1.0f;
        return t * (t * t * t * t) + 1.0f;
    }
}
