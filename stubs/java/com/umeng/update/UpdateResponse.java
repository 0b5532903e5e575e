// Stand-in for the Umeng update response value class.
package com.umeng.update;

/**
 * Describes the server's latest version.
 */
public class UpdateResponse {

	public final String version;
	public final String updateLog;

	public UpdateResponse(String version, String updateLog) {
		this.version = version;
		this.updateLog = updateLog;
	}
}
