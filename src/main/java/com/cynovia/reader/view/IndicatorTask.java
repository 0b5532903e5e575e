/*
 * Counts elapsed up on a background thread, one step per 1 ms sleep, until it reaches
 * indicator.autoFlowTime. resetTimer sets it back to 0, so the wait starts over. Afterwards, on
 * the UI thread, the indicator gets a fade-out animation with its own listener.
 */
package com.cynovia.reader.view;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

/**
 * Fades the indicator out once autoFlowTime milliseconds pass without a reset.
 */
class IndicatorTask extends AsyncTask<Void, Void, Void> {
    final CircleFlowIndicator indicator;
    boolean running = true;
    /**
     * volatile, so a reset from another thread is seen by the counting loop.
     */
    private volatile int elapsed;

    IndicatorTask(CircleFlowIndicator indicator) {
        this.indicator = indicator;
    }

    void resetTimer() {
        elapsed = 0;
    }

    @Override
    protected Void doInBackground(Void... params) {
        while (elapsed < indicator.autoFlowTime) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                break;
            }
            elapsed++;
        }
        running = false;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        indicator.animation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);
        indicator.animation.setAnimationListener(indicator.animationListener);
        indicator.startAnimation(indicator.animation);
    }
}
