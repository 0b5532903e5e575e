/*
 * Each run copies every queued entry into pending, gathers the distinct keys, and sends each key's
 * payloads as one encrypted JSON array with an UploadResponseHandler. That handler reads the
 * shared pending list and store, and deletes entries once isSuccess accepts its stream. Entries
 * that are not accepted stay in store for a later run. The paused flag is guarded by lock because
 * pause and resume can come from threads other than the one running this.
 */
package com.cynovia.reader.activation;

import android.os.Handler;
import android.text.TextUtils;

import com.cynovia.reader.data.UploadQueue;
import com.cynovia.reader.model.QueuedUpload;
import com.cynovia.reader.network.RequestClient;
import com.cynovia.reader.network.RequestPolicy;
import com.cynovia.reader.util.Crypto;
import com.cynovia.reader.util.StringIoUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.zlibrary.a.k.j;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads stored events grouped by key, then reposts itself every 30 seconds on its handler unless
 * markPaused has been called.
 */
class ActivationRunnable implements Runnable {

	private Handler handler;
	private Boolean paused = false;
	private final Object lock = new Object();
	UploadQueue store = new UploadQueue();
	private RequestClient config = new RequestClient(new RequestPolicy());
	List pending;

	public ActivationRunnable(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		dispatchPending();
		// Drops any other queued post of this runnable, such as one from restart, so each run
		// leaves at most one delayed callback.
		handler.removeCallbacks(this);
		if (isPaused()) {
			// stop
		} else {
			handler.postDelayed(this, 30 * 1000L);
		}
	}

	private void dispatchPending() {
		pending = store.getAll();
		if (pending != null) {
			List keys = collectKeys();
			// collectKeys returns null for an empty queue, so nothing is sent.
			if (keys != null) {
				for (Object object : keys) {
					String key = (String) object;
					uploadFor(key);
				}
			}
		}
	}

	private void uploadFor(String key) {
		String payload = buildPayload(key);
		// buildPayload returns null if any stored payload fails to parse, which skips this key for
		// the whole run.
		if (!TextUtils.isEmpty(payload)) {
			try {
				String ciphertext = Crypto.encrypt(payload,
						"ENCRYPTION_KEY_PLACEHOLDER");
				j request = createRequest(key);
				request.a("data", ciphertext);
				org.geometerplus.zlibrary.a.k.c.a().a(request);
			} catch (org.geometerplus.zlibrary.a.k.b e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private String buildPayload(String key) {
		JSONArray stack = new JSONArray();
		String payload = null;
		try {
			for (Object object : pending) {
				QueuedUpload entry = (QueuedUpload) object;
				if (sameKey(key, entry.getKey())) {
					JSONObject json = new JSONObject(entry.getPayload());
					stack.put(json);
				}
			}
			payload = stack.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payload;
	}

	private List collectKeys() {
		List keys = null;
		if (pending.size() == 0) {
		} else {
			keys = new ArrayList();
			for (Object object : pending) {
				QueuedUpload entry = (QueuedUpload) object;
				if (!keys.contains(entry.getKey())) {
					keys.add(entry.getKey());
				}
			}
		}
		return keys;
	}

	/**
	 * Treats null and "" as one key: sameKey(null, "") is true and sameKey("a", null) is false.
	 */
	final boolean sameKey(String key, String entryKey) {
		return (TextUtils.isEmpty(key) && TextUtils.isEmpty(entryKey))
				|| (!TextUtils.isEmpty(key) && key.equals(entryKey));
	}

	private j createRequest(String key) {
		String url = key;
		// An empty key falls back to the current endpoint for the URL, while the handler keeps the
		// original key so it deletes only matching entries.
		if (TextUtils.isEmpty(key)) {
			url = config.getEndpoint();
		}
		j request = new UploadResponseHandler(this, url, false, key);
		return request;
	}

	/**
	 * Only a JSON object with status 0 counts as success. A missing status defaults to -1, and
	 * unreadable or non-JSON content also returns false.
	 */
	boolean isSuccess(InputStream stream) {
		String jsonData = StringIoUtil.readStreamToString(stream);
		if (jsonData != null) {
			try {
				JSONObject json = new JSONObject(jsonData);
				int status = json.optInt("status", -1);
				if (status == 0) {
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	private boolean isPaused() {
		synchronized (lock) {
			if (paused) {
				return true;
			}
			return false;
		}
	}

	public void markPaused() {
		synchronized (lock) {
			if (!isPaused()) {
				paused = true;
			}
		}
	}

	public void markResumed() {
		synchronized (lock) {
			if (isPaused()) {
				paused = false;
			}
		}
	}
}
