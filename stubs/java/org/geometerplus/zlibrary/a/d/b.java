// Stand-in for the obfuscated FBReader file handle (a file named by its path).
package org.geometerplus.zlibrary.a.d;

/**
 * A file the reading library opens, named by its path.
 */
public class b {

	private final String path;

	private b(String path) {
		this.path = path;
	}

	public static b c(String path) {
		return new b(path);
	}

	public String getPath() {
		return path;
	}
}
