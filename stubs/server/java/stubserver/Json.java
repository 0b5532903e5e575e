// Part of the stand-in backend: the JSON reader and writer for its data files and answers.
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Minimal JSON: parse() gives Map (key order kept), List, String, Long, Double, Boolean or null;
 * write() turns such values (any Number) back into text.
 */
public final class Json {

	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	public static Object parse(String text) {
		Json p = new Json(text);
		Object v = p.value();
		p.ws();
		if (p.i != p.s.length()) {
			throw p.error("trailing text");
		}
		return v;
	}

	public static String write(Object v) {
		StringBuilder sb = new StringBuilder();
		write(v, sb);
		return sb.toString();
	}

	private static void write(Object v, StringBuilder sb) {
		if (v == null || v instanceof Boolean || v instanceof Number) {
			sb.append(v);
		} else if (v instanceof Map) {
			sb.append('{');
			Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) v).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<?, ?> e = it.next();
				string(String.valueOf(e.getKey()), sb);
				sb.append(':');
				write(e.getValue(), sb);
				sb.append(it.hasNext() ? "," : "");
			}
			sb.append('}');
		} else if (v instanceof List) {
			sb.append('[');
			List<?> list = (List<?>) v;
			for (int k = 0; k < list.size(); k++) {
				sb.append(k > 0 ? "," : "");
				write(list.get(k), sb);
			}
			sb.append(']');
		} else {
			string(v.toString(), sb);
		}
	}

	private static void string(String str, StringBuilder sb) {
		sb.append('"');
		for (char c : str.toCharArray()) {
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
	}

	private Object value() {
		ws();
		if (i >= s.length()) {
			throw error("unexpected end");
		}
		char c = s.charAt(i);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			i++;
			if (!skip('}')) {
				do {
					ws();
					String key = str();
					ws();
					expect(':');
					map.put(key, value());
					ws();
				} while (skip(','));
				expect('}');
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<Object>();
			i++;
			if (!skip(']')) {
				do {
					list.add(value());
					ws();
				} while (skip(','));
				expect(']');
			}
			return list;
		}
		if (c == '"') {
			return str();
		}
		if (s.startsWith("true", i)) {
			i += 4;
			return Boolean.TRUE;
		}
		if (s.startsWith("false", i)) {
			i += 5;
			return Boolean.FALSE;
		}
		if (s.startsWith("null", i)) {
			i += 4;
			return null;
		}
		int start = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
			i++;
		}
		String num = s.substring(start, i);
		try {
			if (num.matches("-?\\d+")) {
				return Long.valueOf(num);
			}
			return Double.valueOf(num);
		} catch (NumberFormatException e) {
			i = start;
			throw error("bad value");
		}
	}

	private String str() {
		expect('"');
		StringBuilder sb = new StringBuilder();
		while (true) {
			if (i >= s.length()) {
				throw error("unterminated string");
			}
			char c = s.charAt(i++);
			if (c == '"') {
				return sb.toString();
			}
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			if (i >= s.length()) {
				throw error("bad escape");
			}
			char e = s.charAt(i++);
			int k = "\"\\/bfnrt".indexOf(e);
			if (k >= 0) {
				sb.append("\"\\/\b\f\n\r\t".charAt(k));
			} else if (e == 'u' && i + 4 <= s.length()) {
				try {
					sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
				} catch (NumberFormatException ex) {
					throw error("bad \\u escape");
				}
				i += 4;
			} else {
				throw error("bad escape");
			}
		}
	}

	private void ws() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
	}

	private boolean skip(char c) {
		ws();
		if (i < s.length() && s.charAt(i) == c) {
			i++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!skip(c)) {
			throw error("expected '" + c + "'");
		}
	}

	private IllegalArgumentException error(String what) {
		return new IllegalArgumentException("JSON " + what + " at " + i);
	}
}
