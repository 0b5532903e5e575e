// Stand-in for the obfuscated FBReader Android library singleton.
package org.geometerplus.zlibrary.ui.android.library;

/**
 * The one reader library instance, created on first use.
 */
public class b {

	private static b instance;

	/** The screen brightness option, 1 to 100. */
	public final Level d = new Level();

	public static synchronized b a() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	private b() {
	}

	/** An integer option of the library. */
	public static class Level {
		private int value;

		public void a(int value) {
			this.value = value;
		}
	}
}
