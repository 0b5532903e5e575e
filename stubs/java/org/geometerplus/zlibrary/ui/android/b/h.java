// Stand-in for the obfuscated FBReader Android image manager.
package org.geometerplus.zlibrary.ui.android.b;

import org.geometerplus.zlibrary.a.g.g;

/**
 * Turns fetched images into their Android data.
 */
public class h {

	private static h instance;

	public static synchronized h a() {
		if (instance == null) {
			instance = new h();
		}
		return instance;
	}

	/** The image's data, or null when it has not been fetched. */
	public b b(g image) {
		byte[] bytes = image.data();
		return bytes == null ? null : new b(bytes);
	}
}
