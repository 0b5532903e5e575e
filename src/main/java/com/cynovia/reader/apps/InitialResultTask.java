/*
 * Runs on the main thread to hand the initial load's result to the fragment.
 */
package com.cynovia.reader.apps;

class InitialResultTask implements Runnable {
    final AppListFragment fragment;
    
    InitialResultTask(AppListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.onInitialLoaded();
    }

}
