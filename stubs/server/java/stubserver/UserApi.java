// Part of the stand-in backend: users: registration, login and the profile.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users: register (a taken name or a differing confirmation is refused), login (the password is
 * checked) and the profile.
 * Users live in memory, starting from data/users.json.
 */
public class UserApi implements StubServer.Api {

	private final List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();

	public UserApi(Data data) {
		for (Map<String, Object> user : data.list("users")) {
			users.add(new LinkedHashMap<String, Object>(user));
		}
	}

	@Override
	public void register(StubServer server) {
		server.post("api/register", this::registerUser);
		server.post("api/login", this::login);
		server.post("api/user_info", this::userInfo);
	}

	/** The user with this id, or null; other areas change the balance through it. */
	public synchronized Map<String, Object> user(long id) {
		for (Map<String, Object> user : users) {
			if (Data.num(user.get("id")) == id) {
				return user;
			}
		}
		return null;
	}

	private Map<String, Object> named(String name) {
		for (Map<String, Object> user : users) {
			if (user.get("name").equals(name)) {
				return user;
			}
		}
		return null;
	}

	/** {"code":1,"user_id"} or {"code":0,"message"}. */
	synchronized void registerUser(Call call) throws Exception {
		String name = call.param("username");
		String password = call.param("password");
		if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
			call.json(Call.map("code", 0, "message", "用户名和密码不能为空"));
		} else if (!password.equals(call.param("confirm"))) {
			call.json(Call.map("code", 0, "message", "两次输入的密码不一致"));
		} else if (named(name) != null) {
			call.json(Call.map("code", 0, "message", "用户名已被注册"));
		} else {
			long id = users.size() + 1;
			users.add(Call.map("id", id, "name", name, "password", password, "score", 0L,
					"chapter_count", 0L, "signature", "", "balance", 0L));
			call.json(Call.map("code", 1, "message", "注册成功", "user_id", id));
		}
	}

	synchronized void login(Call call) throws Exception {
		Map<String, Object> user = named(String.valueOf(call.param("username")));
		if (user == null || !user.get("password").equals(call.param("password"))) {
			call.json(Call.map("code", 0, "message", "用户名或密码错误"));
		} else {
			call.json(Call.map("code", 1, "message", "登录成功", "user_id", user.get("id")));
		}
	}

	/** The profile; the avatar is a picture of this server. */
	synchronized void userInfo(Call call) throws Exception {
		Map<String, Object> user = user(call.longParam("user_id", 0));
		if (user == null) {
			call.json(404, Call.map("status", 1, "message", "no such user"));
			return;
		}
		call.json(Call.map("name", user.get("name"), "account", user.get("name"), "score", user.get("score"),
				"chapter_count", user.get("chapter_count"), "signature", user.get("signature"),
				"avatar", "http://" + call.host() + "/images/avatar" + user.get("id") + ".png",
				"balance", user.get("balance")));
	}
}
