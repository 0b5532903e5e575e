/*
 * Posted by BookProgressListener; when run, it stores the percent for the book in BookGridAdapter,
 * which then redraws its rows.
 */
package com.cynovia.reader.adapter;

class UpdateProgressTask implements Runnable {
    final int progress;
    final long id;
    final BookProgressListener owner;

    UpdateProgressTask(BookProgressListener owner, long id, int progress) {
        super();
        this.owner = owner;
        this.id = id;
        this.progress = progress;

    }

    @Override
    public void run() {
        owner.adapter.setProgress(id, progress);
    }
}
