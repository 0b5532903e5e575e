// Stand-in for the Umeng update callback interface.
package com.umeng.update;

/**
 * Receives the result of an update check: 0 update, 1 none, 2 no connection, 3 bad data.
 */
public interface UmengUpdateListener {

	void onUpdateReturned(int status, UpdateResponse response);
}
