// Stand-in for the obfuscated FBReader network manager class.
package org.geometerplus.zlibrary.a.k;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Runs requests over HttpURLConnection: POST form data, or GET when there are no parameters.
 */
public class c {

	private static final int TIMEOUT = 10 * 1000;
	private static c instance;

	public static synchronized c a() {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	/**
	 * Sends the request and hands a 2xx body to it; otherwise calls a(false) and throws.
	 */
	public void a(j request) throws b {
		HttpURLConnection conn = null;
		try {
			conn = open(request.url());
			String form = encode(request);
			if (form != null) {
				byte[] body = form.getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			int status = conn.getResponseCode();
			if (status < 200 || status > 299) {
				request.a(false);
				throw new b("HTTP " + status + " from " + request.url());
			}
			InputStream in = conn.getInputStream();
			try {
				request.a(in, conn.getContentLength());
			} finally {
				in.close();
			}
			request.a(true);
		} catch (IOException e) {
			request.a(false);
			throw new b("Request failed: " + request.url(), e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Downloads url with GET into file, creating its parent folders.
	 */
	public void a(String url, File file) throws b {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			int status = conn.getResponseCode();
			if (status < 200 || status > 299) {
				throw new b("HTTP " + status + " from " + url);
			}
			File parent = file.getParentFile();
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				throw new b("Cannot create " + parent);
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			throw new b("Download failed: " + url, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	/**
	 * The form body, or null when the request has no parameters.
	 */
	private static String encode(j request) throws IOException {
		if (request.params().isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String[] p : request.params()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
					.append(URLEncoder.encode(p[1] == null ? "" : p[1], "UTF-8"));
		}
		return sb.toString();
	}
}
