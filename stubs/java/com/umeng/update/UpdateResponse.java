// Stand-in for the Umeng update response value class.
package com.umeng.update;

/**
 * Describes an available update.
 */
public class UpdateResponse {

	public final boolean hasUpdate;
	public final String version;
	public final String updateLog;
	public final String path;

	public UpdateResponse(boolean hasUpdate, String version, String updateLog, String path) {
		this.hasUpdate = hasUpdate;
		this.version = version;
		this.updateLog = updateLog;
		this.path = path;
	}
}
