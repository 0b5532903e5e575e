/*
 * Abstract source of app lists, fetched one page at a time by offset and limit.
 */
package com.cynovia.reader.apps;

import java.util.List;

public abstract class AppDataSource {
	public abstract List loadApps(int offset, int limit);
}
