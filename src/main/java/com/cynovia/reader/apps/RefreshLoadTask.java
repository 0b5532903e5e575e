/*
 * Refetches the first 20 apps, as InitialLoadTask does, and posts RefreshResultTask in finally so
 * the pull indicator is always reset. Clearing refreshThread afterwards lets the next pull start a
 * new load.
 */
package com.cynovia.reader.apps;

import com.cynovia.reader.util.UiUtil;

class RefreshLoadTask implements Runnable {
    final AppListFragment fragment;
    
    RefreshLoadTask(AppListFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        try {
            fragment.apps = fragment.dataSource.loadApps(0, 20);
        } catch (Exception e) {
        } finally {
            UiUtil.getMainHandler().post(fragment.refreshResult);
        }
        fragment.refreshThread = null;
    }

}
