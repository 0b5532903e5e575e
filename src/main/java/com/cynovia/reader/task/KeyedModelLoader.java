package com.cynovia.reader.task;

import com.cynovia.reader.model.Book3;

public class KeyedModelLoader extends ModelLoader {

	private String key;

	public KeyedModelLoader(String key, LoadListener listener) {
		// The id is fixed at 0; only the key selects the book.
		super(0L, listener);
		this.key = key;
	}

	@Override
	protected Book3 loadModel() {
		return Book3.load(key);
	}

}
