/*
 * Starts a cover load by wrapping the URL in a t request and handing that request a CoverLoadTask
 * which reports to the given listener.
 */
package com.cynovia.reader.util;

public class CoverLoader {
    public static void loadCover(String coverUrl, CoverLoadListener coverLoadListener) {
        org.geometerplus.zlibrary.a.g.g request = new org.geometerplus.fbreader.e.t(coverUrl, org.geometerplus.zlibrary.a.o.d.z);
        request.a(new CoverLoadTask(request, coverLoadListener));
    }
}
