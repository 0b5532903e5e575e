/*
 * Created by ActivationRunnable for one key. Its a(InputStream, int) override asks the owner
 * whether the stream reports success. If it does, it removes from the owner's store every entry in
 * owner.pending with the same key. a(boolean) ignores its flag.
 */
package com.cynovia.reader.activation;

import com.cynovia.reader.model.QueuedUpload;

import java.io.InputStream;
import java.util.List;

import org.geometerplus.zlibrary.a.k.j;

class UploadResponseHandler extends j {

	final ActivationRunnable owner;
	final String key;

	UploadResponseHandler(ActivationRunnable owner, String url,
			boolean ignoreResult, String key) {
		super(url, ignoreResult);
		this.owner = owner;
		this.key = key;
	}

	@Override
	public void a(boolean flag) {
	}

	@Override
	public void a(InputStream inputstream, int i) {
		if (owner.isSuccess(inputstream)) {
			// clear
			for (Object object : owner.pending) {
				QueuedUpload entry = (QueuedUpload) object;
				if (owner.sameKey(key, entry.getKey())) {
					owner.store.remove(entry.getId());
				}
			}
		}
	}

}
