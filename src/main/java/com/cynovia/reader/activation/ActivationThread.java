/*
 * A background thread with its own Looper, whose handler runs ActivationRunnable. restart and
 * pause do nothing until run has created the handler and the runnable. pause both sets the paused
 * flag and removes queued posts.
 */
package com.cynovia.reader.activation;

import android.os.Handler;
import android.os.Looper;

class ActivationThread extends Thread {

	private Handler handler;
	private ActivationRunnable worker;

	@Override
	public void run() {
		Looper.prepare();
		handler = new Handler();
		worker = new ActivationRunnable(handler);
		handler.post(worker);
		Looper.loop();
	}

	public void restart() {
		if (handler != null && worker != null) {
			worker.markResumed();
			handler.removeCallbacks(worker);
			handler.post(worker);
		}
	}

	public void pause() {
		if (worker != null) {
			worker.markPaused();
		}
		if (handler != null && worker != null) {
			handler.removeCallbacks(worker);
		}
	}

}
