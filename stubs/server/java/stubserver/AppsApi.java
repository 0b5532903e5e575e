// Part of the stand-in backend: the recommended apps list, a page at a time.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Recommended apps, paged: api/apps with offset and limit.
 */
public class AppsApi implements StubServer.Api {

	private final Data data;

	public AppsApi(Data data) {
		this.data = data;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/apps", this::apps);
	}

	/** {"items":[{"name",…,"image_url","url"}]}: the apps from offset, at most limit of them. */
	void apps(Call call) throws Exception {
		List<Map<String, Object>> apps = data.list("apps");
		int from = (int) Math.max(0, Math.min(apps.size(), call.longParam("offset", 0)));
		int to = (int) Math.min(apps.size(), from + Math.max(0, call.longParam("limit", 20)));
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> app : apps.subList(from, to)) {
			Map<String, Object> item = Call.map("image_url", "http://" + call.host() + "/images/app" + app.get("id") + ".png",
					"url", "http://" + call.host() + "/downloads/" + app.get("package_name") + ".apk");
			item.putAll(app);
			items.add(item);
		}
		call.json(Call.map("items", items));
	}
}
