// Stand-in for the obfuscated FBReader Android library singleton.
package org.geometerplus.zlibrary.ui.android.library;

/**
 * The one reader library instance, created on first use.
 */
public class b {

	private static b instance;

	public static synchronized b a() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	private b() {
	}
}
