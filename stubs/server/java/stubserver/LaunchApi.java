// Part of the stand-in backend: the launch screen's banners.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Launch screen data: the banners.
 */
public class LaunchApi implements StubServer.Api {

	private final Data data;

	public LaunchApi(Data data) {
		this.data = data;
	}

	@Override
	public void register(StubServer server) {
		server.post("api/banners", this::banners);
	}

	/** {"items":[{"id","title","url"}]}, the url pointing at this server's banner image. */
	void banners(Call call) throws Exception {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> b : data.list("banners")) {
			long id = Data.num(b.get("id"));
			out.add(Call.map("id", id, "title", b.get("title"),
					"url", "http://" + call.host() + "/images/banner" + id + ".png"));
		}
		call.json(Call.map("items", out));
	}
}
