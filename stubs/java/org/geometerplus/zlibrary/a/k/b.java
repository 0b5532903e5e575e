// Stand-in for the obfuscated FBReader network exception class.
package org.geometerplus.zlibrary.a.k;

/**
 * Thrown when a network request fails.
 */
public class b extends Exception {

	public b(String message) {
		super(message);
	}

	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
