/*
 * A singleton that queues activation uploads and runs the background worker that sends them.
 * activate builds the payload, and enqueue stores it in UploadQueue keyed by the RequestClient
 * endpoint. enqueue then starts the ActivationThread if none exists. resumeWorker and pauseWorker
 * switch that thread's periodic runnable on and off.
 */
package com.cynovia.reader.activation;

import android.text.TextUtils;

import com.cynovia.reader.data.UploadQueue;
import com.cynovia.reader.model.QueuedUpload;
import com.cynovia.reader.network.RequestClient;
import com.cynovia.reader.network.RequestPolicy;

public class ActivationManager {

	private static ActivationManager instance;

	public static ActivationManager getInstance() {
		if (instance == null) {
			synchronized (ActivationManager.class) {
				if (instance == null) {
					instance = new ActivationManager();
				}
			}
		}
		return instance;
	}

	private UploadQueue store;
	private ActivatePayload payload;
	private ActivationThread worker;
	private RequestClient config;

	private ActivationManager() {
		initStore();
		initPayload();

		config = new RequestClient(new RequestPolicy());
	}

	private void initStore() {
		if (store == null) {
			store = new UploadQueue();
		}
	}

	private void initPayload() {
		if (payload == null) {
			payload = new ActivatePayload();
		}
	}

	private void startWorker() {
		if (worker == null) {
			synchronized (ActivationThread.class) {
				if (worker == null) {
					worker = new ActivationThread();
					worker.start();
				}
			}
		}
	}

	/**
	 * The first call starts the thread. Later calls clear the pause flag and repost the runnable
	 * at once.
	 */
	public void resumeWorker() {
		if (worker != null) {
			worker.restart();
		} else {
			startWorker();
		}
	}

	public void pauseWorker() {
		if (worker != null) {
			worker.pause();
		}
	}

	private void enqueue(String json) {
		// An empty or null payload, such as buildJson returns after a JSON failure, is dropped and
		// does not start the worker.
		if (!TextUtils.isEmpty(json)) {
			QueuedUpload entry = new QueuedUpload();
			entry.setPayload(json);
			entry.setKey(config.getEndpoint());
			store.add(entry);
			startWorker();
		}
	}

	public void activate() {
		enqueue(payload.buildJson());
	}
}
