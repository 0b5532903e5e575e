// Stand-in for the obfuscated FBReader network request class.
package org.geometerplus.zlibrary.a.k;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to one URL; its POST form parameters keep their insertion order.
 */
public abstract class j {

	private final String url;
	private final List<String[]> params = new ArrayList<String[]>();

	public j(String url, boolean quiet) {
		this.url = url;
	}

	/**
	 * Adds a POST form parameter.
	 */
	public void a(String name, String value) {
		params.add(new String[] { name, value });
	}

	/**
	 * Called after the request ends; success is false on any failure.
	 */
	public void a(boolean success) {
	}

	/**
	 * Handles the response body of a 2xx reply; length is -1 when unknown.
	 */
	public abstract void a(InputStream in, int length) throws IOException;

	String url() {
		return url;
	}

	List<String[]> params() {
		return params;
	}
}
