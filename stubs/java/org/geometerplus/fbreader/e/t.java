// Stand-in for the obfuscated FBReader network image.
package org.geometerplus.fbreader.e;

import org.geometerplus.zlibrary.a.g.g;
import org.geometerplus.zlibrary.a.o.d;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A picture at an http address, downloaded on a thread of its own.
 */
public class t extends g {

	private final String url;
	private volatile byte[] bytes;

	public t(String url, d mimeType) {
		this.url = url;
	}

	@Override
	public void a(final Runnable postLoadAction) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				bytes = download();
				postLoadAction.run();
			}
		}).start();
	}

	@Override
	public String b() {
		return url;
	}

	@Override
	public byte[] data() {
		return bytes;
	}

	private byte[] download() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			} finally {
				in.close();
				connection.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
