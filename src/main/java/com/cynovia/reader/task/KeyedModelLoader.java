/*
 * Loads an OfflineBook by string key through OfflineBook.load. It passes 0 as the id to
 * ModelLoader because the key is used instead.
 */
package com.cynovia.reader.task;

import com.cynovia.reader.model.OfflineBook;

public class KeyedModelLoader extends ModelLoader {

	private String key;

	public KeyedModelLoader(String key, LoadListener listener) {
		super(0L, listener);
		this.key = key;
	}

	@Override
	protected OfflineBook loadModel() {
		return OfflineBook.load(key);
	}

}
