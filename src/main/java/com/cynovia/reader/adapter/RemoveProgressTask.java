/*
 * Posted by BookProgressListener; when run, it removes the book's progress entry from
 * BookGridAdapter, hiding its bar.
 */
package com.cynovia.reader.adapter;

class RemoveProgressTask implements Runnable {
    final long id;
    final BookProgressListener owner;

    RemoveProgressTask(BookProgressListener owner, long id) {
        super();
        this.owner = owner;
        this.id = id;

    }

    @Override
    public void run() {
        owner.adapter.removeProgress(id);
    }
}
