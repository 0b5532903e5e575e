package com.cynovia.reader.task;

import com.cynovia.reader.data.BookStore;

/**
 * The work done when the wake-up alarm fires: the shelf's books are checked for new chapters, off
 * the main thread, so the shelf shows its badges at the next start.
 */
public class WakeUpTaskManager implements Runnable {
    private static WakeUpTaskManager instance;

    public static synchronized WakeUpTaskManager getInstance() {
        if (instance == null) {
            instance = new WakeUpTaskManager();
        }
        return instance;
    }

    public void runTasks() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        new BookStore().checkAllUpdates();
    }
}
