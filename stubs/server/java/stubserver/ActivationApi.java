// Part of the stand-in backend: the device activation upload (decrypted, its sign checked,
// answered with status 0).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device activation upload (POST activate, field "data"): Base64 of AES/ECB/PKCS5Padding with key
 * MD5(KEY), holding a JSON array of signed device entries.
 */
public class ActivationApi implements StubServer.Api {

	/** The key string the app passes to Crypto.encrypt (see activation/ActivationRunnable). */
	static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";

	/** Fields that enter the sign, in order, when non-empty; app_ver and time follow. */
	private static final String[] SIGNED = { "imei", "mac", "os", "os_version", "display", "op",
			"channel" };

	private final List<Map<String, Object>> activations = new ArrayList<Map<String, Object>>();

	@Override
	public void register(StubServer server) {
		server.post("activate", this::activate);
	}

	private int refusals;

	public synchronized List<Map<String, Object>> activations() {
		return new ArrayList<Map<String, Object>>(activations);
	}

	/** How many uploads were answered with status 1. */
	public synchronized int refusals() {
		return refusals;
	}

	private void refuse(Call call, String message) throws Exception {
		synchronized (this) {
			refusals++;
		}
		call.json(Call.map("status", 1, "message", message));
	}

	/** {"status":0} when every entry is valid (all are then recorded), else status 1 and why. */
	@SuppressWarnings("unchecked")
	void activate(Call call) throws Exception {
		String data = call.param("data");
		if (data == null || data.isEmpty()) {
			refuse(call, "missing data");
			return;
		}
		String text;
		try {
			text = decrypt(data, KEY);
		} catch (Exception e) {
			refuse(call, "cannot decrypt data");
			return;
		}
		Object parsed;
		try {
			parsed = Json.parse(text);
		} catch (IllegalArgumentException e) {
			refuse(call, "bad JSON: " + e.getMessage());
			return;
		}
		if (!(parsed instanceof List) || ((List<?>) parsed).isEmpty()) {
			refuse(call, "data is not a non-empty array");
			return;
		}
		List<Object> entries = (List<Object>) parsed;
		for (int k = 0; k < entries.size(); k++) {
			Object e = entries.get(k);
			if (!(e instanceof Map) || !validSign((Map<String, Object>) e)) {
				refuse(call, "entry " + k + ": wrong sign");
				return;
			}
		}
		synchronized (this) {
			for (Object e : entries) {
				activations.add((Map<String, Object>) e);
			}
		}
		call.json(Call.map("status", 0));
	}

	/** Recomputes the sign as the app's DeviceParams does and compares it exactly. */
	static boolean validSign(Map<String, Object> e) throws Exception {
		Object appVer = e.get("app_ver");
		Object time = e.get("time");
		if (!(appVer instanceof Long) || !(time instanceof Long)) {
			return false;
		}
		StringBuilder src = new StringBuilder();
		for (String field : SIGNED) {
			Object v = e.get(field);
			if (v != null && !v.toString().isEmpty()) {
				src.append(v);
			}
		}
		src.append(appVer).append(time);
		return md5Hex(md5Hex(src.toString())).equals(e.get("sign"));
	}

	static String decrypt(String base64, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(key), "AES"));
		// A '+' sent unescaped in a form arrives as a space.
		byte[] raw = Base64.getDecoder().decode(base64.trim().replace(' ', '+'));
		byte[] plain = cipher.doFinal(raw);
		return new String(plain, StandardCharsets.UTF_8);
	}

	static byte[] md5(String s) throws Exception {
		return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
	}

	static String md5Hex(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : md5(s)) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
