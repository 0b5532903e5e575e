// Stand-in for the obfuscated FBReader Android image data.
package org.geometerplus.zlibrary.ui.android.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A fetched picture, decoded when asked for.
 */
public class b {

	private final byte[] bytes;

	b(byte[] bytes) {
		this.bytes = bytes;
	}

	/** The picture at full size, or null when the bytes are no picture. */
	public Bitmap a() {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
