/*
 * Receives a loaded list, or onEmpty when the loader produced null.
 */
package com.cynovia.reader.task;

import java.util.List;

public interface ListCallback {

	public void onEmpty();

	public void onLoaded(List list);
}
