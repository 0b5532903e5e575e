// Stand-in for the obfuscated FBReader loadable image.
package org.geometerplus.zlibrary.a.g;

/**
 * An image that is fetched before it can be shown: a(Runnable) fetches it and then runs the
 * action; b() is its address.
 */
public abstract class g {

	public abstract void a(Runnable postLoadAction);

	public abstract String b();

	/** The fetched bytes, or null while not fetched or when fetching failed. */
	public abstract byte[] data();
}
