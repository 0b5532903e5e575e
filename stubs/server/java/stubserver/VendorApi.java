// Part of the stand-in backend: the server side of the vendor's update and feedback services.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The update check's latest version (from data/version.json) and the feedback the app sends,
 * kept in memory.
 */
public class VendorApi implements StubServer.Api {

	private final Map<String, Object> latest;
	private final List<String> feedback = new ArrayList<String>();

	@SuppressWarnings("unchecked")
	public VendorApi(Data data) {
		latest = new LinkedHashMap<String, Object>((Map<String, Object>) data.file("version"));
	}

	@Override
	public void register(StubServer server) {
		server.post("api/app_version", this::appVersion);
		server.post("api/feedback", this::addFeedback);
	}

	/** The latest version, {"version_code","version","update_log"}; tests may change it. */
	public Map<String, Object> latest() {
		return latest;
	}

	/** The feedback texts received so far, oldest first. */
	public synchronized List<String> feedback() {
		return new ArrayList<String>(feedback);
	}

	void appVersion(Call call) throws Exception {
		call.json(latest);
	}

	/** Keeps the text; {"code":1}. */
	synchronized void addFeedback(Call call) throws Exception {
		feedback.add(call.param("content"));
		call.json(Call.map("code", 1));
	}
}
