package com.cynovia.reader.task;

/**
 * Outcome of a one-shot action such as CommentPostTask, delivered on the main thread.
 */
public interface ActionCallback {

	public void onSuccess();

	public void onFailure();
}
