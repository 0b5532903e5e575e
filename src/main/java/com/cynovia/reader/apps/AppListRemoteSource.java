/*
 * Loads app pages through ListRepository and turns any exception into a null result, which
 * AppListFragment treats as a failed load.
 */
package com.cynovia.reader.apps;

import com.cynovia.reader.network.ListRepository;

import java.util.List;

public class AppListRemoteSource extends AppDataSource {
	private ListRepository loader = new ListRepository();
	@Override
	public List loadApps(int offset, int limit) {
		List list = null;
		try {
			list = loader.loadAppList(offset, limit);
		} catch (Exception e) {
		}
		return list;
	}

}
