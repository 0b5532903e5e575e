/*
 * Starts an AsyncTask with the given arguments, printing any exception instead of propagating it,
 * for example the IllegalStateException thrown when the same task is executed twice.
 */
package com.cynovia.reader.util;

import android.os.AsyncTask;

public class TaskExecutor {
    @SuppressWarnings({"rawtypes", "unchecked" })
    public static void execute(AsyncTask task, Object... arguments) {
        try {
            task.execute(arguments);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
