// Stand-in for the obfuscated FBReader network image.
package org.geometerplus.fbreader.e;

import org.geometerplus.zlibrary.a.g.g;
import org.geometerplus.zlibrary.a.k.b;
import org.geometerplus.zlibrary.a.k.c;
import org.geometerplus.zlibrary.a.k.j;
import org.geometerplus.zlibrary.a.o.d;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			c.a().a(new j(url, true) {
				@Override
				public void a(InputStream in, int length) throws IOException {
					byte[] buffer = new byte[8192];
					for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
						out.write(buffer, 0, n);
					}
				}
			});
		} catch (b e) {
			return null;
		}
		return out.toByteArray();
	}
}
