// Stand-in for the obfuscated FBReader MIME type.
package org.geometerplus.zlibrary.a.o;

/**
 * A MIME type; z is any picture format.
 */
public class d {

	public static final d z = new d("image/auto");

	private final String name;

	private d(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
